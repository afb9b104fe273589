/*
 * Builds threads through a delegate factory, wrapping each task in a `DispatchRunnable` that
 * receives this factory, and gives each thread a numbered name.
 */
package executor;

import runnables.DispatchRunnable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** A {@link java.util.concurrent.ThreadFactory} that assigning names to Glide's threads. */
public final class NamedThreadFactory implements ThreadFactory {
  public final String name;
  public final ThreadFactory delegate;
  public final ThrowableHandler handler;
  public final boolean daemon;
  /**
   * Starts at 0, and `getAndIncrement` gives each new thread a distinct number even when called
   * from several threads at once.
   */
  public final AtomicInteger threadCount = new AtomicInteger();

  @Override
  public final Thread newThread(Runnable runnable) {
    DispatchRunnable wrapped =
        new DispatchRunnable(17, this, runnable);
    Thread result = delegate.newThread(wrapped);
    // With name "source", the first two threads are "glide-source-thread-0" and
    // "glide-source-thread-1".
    result.setName("glide-" + name + "-thread-" + threadCount.getAndIncrement());
    return result;
  }

  public NamedThreadFactory(threads.PlainThreadFactory threadFactory, String name, boolean daemon) {
    // The handler is always the shared `DEFAULT_POOL`; callers cannot pass their own.
    handlers.LoggingThrowableHandler defaultPool = ThrowableHandler.DEFAULT_POOL;
    this.delegate = threadFactory;
    this.name = name;
    this.handler = defaultPool;
    this.daemon = daemon;
  }
}
