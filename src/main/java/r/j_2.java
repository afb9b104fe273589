package r;

import java.util.concurrent.CompletableFuture;

/** The future a completer settles: its outcome is held by {@link #d}. */
public final class j_2 {
    public final Outcome d = new Outcome();

    /** A future that takes one value, failure or cancellation, whichever comes first. */
    public static final class Outcome extends CompletableFuture<Object> {
        /** Sets the value; false if the outcome was already settled. */
        public boolean h(Object value) {
            return complete(value);
        }

        /** Sets the failure; false if the outcome was already settled. */
        public boolean i(Throwable failure) {
            return completeExceptionally(failure);
        }
    }
}
