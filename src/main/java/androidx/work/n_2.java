package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

/** WorkManager's future over a coroutine job (R8 shape): c is the future its callers hold. */
public final class n_2 {
    public final SettableFuture c;

    public n_2(SettableFuture c) {
        this.c = c;
    }
}
