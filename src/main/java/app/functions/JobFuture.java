package app.functions;

import androidx.work.impl.utils.futures.SettableFuture;

/** WorkManager's future over a coroutine job: {@code future} is the one its callers hold. */
public final class JobFuture {
    public final SettableFuture future;

    public JobFuture(SettableFuture future) {
        this.future = future;
    }
}
