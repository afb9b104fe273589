/*
 * Builds a DelegatingExecutorService over a one-thread pool whose threads come from a
 * NamedThreadFactory wrapped around PlainThreadFactory. The task must run on a thread named from
 * the glide prefix, the given name and a counter starting at 0. A second case starts a factory
 * thread whose task throws, and expects the error logged under the GlideExecutor tag.
 */
package executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import threads.PlainThreadFactory;

@RunWith(RobolectricTestRunner.class)
public class NamedThreadFactoryTest {
    private static DelegatingExecutorService executor(String name) {
        // The pool has one core thread, a maximum of one and an unbounded queue. The first task
        // therefore creates the factory's first thread, the one numbered 0.
        return new DelegatingExecutorService(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(), new NamedThreadFactory(new PlainThreadFactory(), name, false)));
    }

    /** The delegating executor runs the task on the factory's first named thread. */
    @Test
    public void runsTaskOnNamedThread() throws Exception {
        DelegatingExecutorService service = executor("disk");
        // get waits at most five seconds, so a stuck pool fails the test with a TimeoutException
        // instead of hanging it.
        Object name = service.submit(() -> Thread.currentThread().getName()).get(5, TimeUnit.SECONDS);
        assertEquals("glide-disk-thread-0", name);
        service.shutdown();
    }

    /** What a task throws on a named thread goes to the shared handler, which logs it. */
    @Test
    public void reportsWhatATaskThrows() throws Exception {
        Thread thread = new NamedThreadFactory(new PlainThreadFactory(), "source", false)
                .newThread(() -> { throw new IllegalStateException("boom"); });
        thread.start();
        // The join is bounded, and the log is read after it, once the thrown error has had time to
        // reach the handler.
        thread.join(5000);
        assertTrue(ShadowLog.getLogsForTag("GlideExecutor").stream()
                .anyMatch(l -> l.throwable instanceof IllegalStateException));
    }
}
