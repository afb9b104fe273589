/*
 * Checks that a delayed work tracker holds a WorkSpec back until its initial delay has run out,
 * and then passes it to the greedy scheduler. The scheduler is an anonymous subclass whose
 * schedule only records what reaches it. The RunnableScheduler posts onto a Handler of the main
 * looper, so Robolectric's idleMainLooper moves the clock forward. Work is enqueued now with a
 * one-minute delay and checked on either side of that minute.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DelayedWorkTrackerTest {
    @Test
    public void handsWorkToTheSchedulerOnlyAfterItsDelay() {
        List<WorkSpec> scheduled = new ArrayList<>();
        GreedyScheduler scheduler = new GreedyScheduler(RuntimeEnvironment.getApplication(), null, null) {
            @Override
            public void schedule(WorkSpec... workSpecs) {
                scheduled.addAll(Arrays.asList(workSpecs));
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        // Delayed runnables run only when the test idles the main looper past their due time,
        // because they are posted through the main-looper Handler. cancel removes them from that
        // same Handler.
        RunnableScheduler clock = new RunnableScheduler() {
            @Override
            public void scheduleWithDelay(long delayInMillis, Runnable runnable) {
                handler.postDelayed(runnable, delayInMillis);
            }

            @Override
            public void cancel(Runnable runnable) {
                handler.removeCallbacks(runnable);
            }
        };
        WorkSpec work = new WorkSpec("work-1", "app.SomeWorker");
        work.lastEnqueueTime = System.currentTimeMillis();
        work.initialDelay = TimeUnit.MINUTES.toMillis(1);

        new DelayedWorkTracker(scheduler, clock).schedule(work);

        // Thirty seconds is inside the one-minute delay, so nothing may have reached the scheduler
        // yet.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(scheduled.isEmpty());
        // Another 31 seconds makes 61 in all, which is past the one-minute delay. The recorded
        // list must then hold the work exactly once.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(work), scheduled);
    }
}
