package app.functions;

import java.util.concurrent.CompletableFuture;

/** The future a completer settles: its outcome is held by {@link #outcome}. */
public final class CompleterFuture {
    public final Outcome outcome = new Outcome();

    /** A future that takes one value, failure or cancellation, whichever comes first. */
    public static final class Outcome extends CompletableFuture<Object> {
        /** Sets the value; false if the outcome was already settled. */
        public boolean set(Object value) {
            return complete(value);
        }

        /** Sets the failure; false if the outcome was already settled. */
        public boolean setException(Throwable failure) {
            return completeExceptionally(failure);
        }
    }
}
