package tasks;

import app.adapter.TaggedDispatcher;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * Computes a lazily-made value in the background (kind 2): the callable's result goes into the
 * dispatcher's first field, and its latch opens even when the callable fails.
 */
public final class IndexedCallable implements Callable<Void> {
    public final int kind;
    public final TaggedDispatcher holder;
    public final Callable<?> callable;

    public IndexedCallable(int kind, TaggedDispatcher holder, Callable<?> callable) {
        this.kind = kind;
        this.holder = holder;
        this.callable = callable;
    }

    @Override
    public Void call() throws Exception {
        try {
            holder.first = callable.call();
        } finally {
            ((CountDownLatch) holder.second).countDown();
        }
        return null;
    }
}
