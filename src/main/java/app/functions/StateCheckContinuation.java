package app.functions;

import basics.Unit;
import continuations.Continuation;
import coroutinesupport.SuspendLambda;
import functions.Function2;

/**
 * This suspend predicate reports whether the latest state is still the tracked one.
 */
public final class StateCheckContinuation extends SuspendLambda implements Function2 {
    public Object value;
    public final StateHolder store;

    public StateCheckContinuation(StateHolder store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateCheckContinuation lambda = new StateCheckContinuation(this.store, continuation);
        // The argument passed to create becomes the latest state read by invokeSuspend.
        lambda.value = obj;
        return lambda;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((StateCheckContinuation) create((StateHolder) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before any comparison.
        shared.SharedHelpers.throwOnFailure(obj);
        StateHolder latest = (StateHolder) this.value;
        StateHolder tracked = this.store;
        // This is an identity comparison: equal but distinct states give false, as does a tracked
        // NativeAdHelper or StoreError.
        return Boolean.valueOf(!(tracked instanceof NativeAdHelper) && !(tracked instanceof StoreError) && latest == tracked);
    }
}
