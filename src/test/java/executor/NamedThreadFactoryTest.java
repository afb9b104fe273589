package executor;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import threads.PlainThreadFactory;

@RunWith(RobolectricTestRunner.class)
public class NamedThreadFactoryTest {
    private static DelegatingExecutorService executor(String name) {
        return new DelegatingExecutorService(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(), new NamedThreadFactory(new PlainThreadFactory(), name, false)));
    }

    /** The delegating executor runs the task on the factory's first named thread. */
    @Test
    public void runsTaskOnNamedThread() throws Exception {
        DelegatingExecutorService service = executor("disk");
        Object name = service.submit(() -> Thread.currentThread().getName()).get(5, TimeUnit.SECONDS);
        assertEquals("glide-disk-thread-0", name);
        service.shutdown();
    }

    /** What a task throws goes to the handler, so the thread lives on and runs the next task. */
    @Test
    public void aThrowingTaskKeepsItsThread() throws Exception {
        DelegatingExecutorService service = executor("source");
        service.execute(() -> { throw new IllegalStateException("boom"); });
        Object name = service.submit(() -> Thread.currentThread().getName()).get(5, TimeUnit.SECONDS);
        assertEquals("glide-source-thread-0", name);
        service.shutdown();
    }
}
