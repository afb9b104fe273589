package app.functions;

import app.channels.Scope;
import app.channels.ScopeImpl;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the transform together with the scope, state and context of its caller. Only callerContext
 * is checked for null; the other arguments are stored as given.
 */
public final class CallerBinding extends TimePickerDialog {
    public final Function2 transform;
    public final Scope scope;
    public final StoreState state;
    public final CoroutineContext callerContext;

    public CallerBinding(Function2 transform, ScopeImpl scope, StoreState state, CoroutineContext callerContext) {
        Intrinsics.checkNotNullParameter(callerContext, "callerContext");
        this.transform = transform;
        this.scope = scope;
        this.state = state;
        this.callerContext = callerContext;
    }
}
