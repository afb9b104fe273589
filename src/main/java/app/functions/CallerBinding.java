/*
 * Holds one update request as an UpdateMessage: a two-argument transform, a CompletableDeferred, a
 * State and the caller's coroutine context, all exposed as final fields.
 */
package app.functions;

import androidx.datastore.core.State;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CallerBinding extends UpdateMessage {
    public final Function2 transform;
    public final CompletableDeferred scope;
    public final State state;
    public final CoroutineContext callerContext;

    /**
     * Only callerContext is null-checked, so the other three arguments are stored as given and any
     * of them may be null.
     */
    public CallerBinding(Function2 transform, CompletableDeferred scope, State state, CoroutineContext callerContext) {
        Intrinsics.checkNotNullParameter(callerContext, "callerContext");
        this.transform = transform;
        this.scope = scope;
        this.state = state;
        this.callerContext = callerContext;
    }
}
