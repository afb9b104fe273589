package app.functions;

import java.util.concurrent.CancellationException;

import basics.Unit;
import functions.Function2;
import jobs.AbstractActor;
import jobs.ActorCoroutine;
import jobs.ActorResult;
import lambdas.Lambda;

/**
 * When the scope is cancelled, a pending caller's actor is closed with the cancellation cause.
 * Other message types are ignored.
 */
public final class DataStoreCancelAction extends Lambda implements Function2 {
    public static final DataStoreCancelAction INSTANCE = new DataStoreCancelAction(2);

    public DataStoreCancelAction(int i) {
        super(i);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object error) {
        Object result;
        UpdateMessage message = (UpdateMessage) obj;
        Throwable cause = (Throwable) error;
        intrinsics.Intrinsics.checkNotNullParameter(message, "msg");
        if (message instanceof CallerBinding) {
            CallerBinding binding = (CallerBinding) message;
            if (cause == null) {
                // A null cause is replaced so the actor always closes with a reason.
                cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            AbstractActor actor = (ActorCoroutine) binding.store;
            actor.getClass();
            jobs.CloseToken closeToken = new jobs.CloseToken(false, cause);
            // Keep offering the close token while the actor asks for a retry.
            do {
                // Only RETRY repeats; every other result ends the loop.
                result = actor.updateState(actor.getState(), closeToken);
            } while (result != ActorResult.ALREADY_COMPLETING && result != ActorResult.WAITING_FOR_CHILDREN && result == ActorResult.RETRY);
        }
        return Unit.INSTANCE;
    }
}
