/*
 * StateCheckContinuation is a suspend predicate over DataStore states. create copies the lambda
 * and binds the incoming state to value, so each call works on its own argument. invokeSuspend
 * then returns true only when the tracked state is neither Data nor Final and is the same object
 * as that argument.
 */
package app.functions;

import androidx.datastore.core.Data;
import androidx.datastore.core.Final;
import androidx.datastore.core.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final State store;

    public StateCheckContinuation(State store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateCheckContinuation lambda = new StateCheckContinuation(this.store, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        return ((StateCheckContinuation) create((State) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any state is compared.
        ResultKt.throwOnFailure(obj);
        State latest = (State) this.value;
        State tracked = this.store;
        // This is an identity comparison: equal but distinct states give false, as does a tracked
        // Data or Final state.
        return Boolean.valueOf(!(tracked instanceof Data) && !(tracked instanceof Final) && latest == tracked);
    }
}
