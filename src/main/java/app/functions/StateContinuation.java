/*
 * StateContinuation holds the resume point of a suspending StateOwner call. invokeSuspend saves
 * the result, flags the label and calls source.resume with itself, so that call picks up where it
 * suspended.
 */
package app.functions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateOwner source;

    public StateContinuation(StateOwner source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit to mark this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.source.resume(null, this);
    }
}
