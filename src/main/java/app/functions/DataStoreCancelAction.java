package app.functions;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * When the scope is cancelled, a pending caller's answer is completed with the cancellation cause.
 * Other message types are ignored.
 */
public final class DataStoreCancelAction extends Lambda implements Function2 {
    public static final DataStoreCancelAction INSTANCE = new DataStoreCancelAction(2);

    public DataStoreCancelAction(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object error) {
        UpdateMessage message = (UpdateMessage) obj;
        Throwable cause = (Throwable) error;
        Intrinsics.checkNotNullParameter(message, "msg");
        if (message instanceof CallerBinding) {
            CallerBinding binding = (CallerBinding) message;
            if (cause == null) {
                // A null cause is replaced so the waiting caller always gets a reason.
                cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            binding.scope.completeExceptionally(cause);
        }
        return Unit.INSTANCE;
    }
}
