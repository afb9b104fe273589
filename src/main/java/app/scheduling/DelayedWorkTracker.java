package app.scheduling;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

import java.util.HashMap;

/**
 * Holds a scheduler, a clock and a map of runnables. schedule(WorkSpec) and unschedule(String)
 * come from WorkManager's own tracker: a work spec is handed to the scheduler after its delay.
 */
public final class DelayedWorkTracker extends androidx.work.impl.background.greedy.DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final GreedyScheduler scheduler;
    public final HashMap runnables = new HashMap();
    public final RunnableScheduler clock;

    public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler clock) {
        super(scheduler, clock);
        this.scheduler = scheduler;
        this.clock = clock;
    }
}
