/*
 * Forwards every `ExecutorService` call unchanged to the wrapped `ThreadPoolExecutor`, so the rest
 * of the program sees only the interface type. Nothing is added around the calls: results,
 * exceptions and lifecycle state all come from the delegate.
 */
package executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
  /**
   * 10 seconds in milliseconds, i.e. 10000.
   */
  public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);
  /**
   * The only state an instance holds; every instance method reads it and none replaces it.
   */
  public final ExecutorService delegate;

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }

  @Override
  public final void execute(Runnable command) {
    delegate.execute(command);
  }

  @Override
  public final List invokeAll(Collection tasks) throws InterruptedException {
    return delegate.invokeAll(tasks);
  }

  @Override
  public final Object invokeAny(Collection tasks)
      throws InterruptedException, ExecutionException {
    return delegate.invokeAny(tasks);
  }

  @Override
  public final boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public final boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public final void shutdown() {
    // Shuts down the wrapped pool itself, not only this wrapper, so other holders of that pool are
    // affected too.
    delegate.shutdown();
  }

  @Override
  public final List shutdownNow() {
    // Returns the tasks the delegate never started.
    return delegate.shutdownNow();
  }

  @Override
  public final Future submit(Runnable task) {
    return delegate.submit(task);
  }

  @Override
  public final String toString() {
    // Shows the delegate's text, so a `ThreadPoolExecutor` reports its own state and counts here.
    return delegate.toString();
  }

  @Override
  public final List invokeAll(Collection tasks, long timeout, TimeUnit unit)
      throws InterruptedException {
    return delegate.invokeAll(tasks, timeout, unit);
  }

  @Override
  public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.invokeAny(tasks, timeout, unit);
  }

  @Override
  public final Future submit(Runnable task, Object result) {
    return delegate.submit(task, result);
  }

  @Override
  public final Future submit(Callable task) {
    return delegate.submit(task);
  }

  /**
   * Shared by all instances; `volatile` makes each write visible to other threads without locking.
   */
  public static volatile int activeCount;

  /**
   * The parameter type requires a `ThreadPoolExecutor`, though the field stores it as a plain
   * `ExecutorService`.
   */
  public DelegatingExecutorService(ThreadPoolExecutor delegate) {
    this.delegate = delegate;
  }
}
