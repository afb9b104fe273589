package app.scheduling;

import androidx.work.Logger;

import app.work.ScreenPool;

import java.util.HashMap;

/**
 * Holds a scheduler, a clock and a map of runnables. The constructor only stores the two
 * collaborators.
 */
public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final ViewIdentifier scheduler;
    public final HashMap runnables = new HashMap();
    public final ScreenPool clock;

    public DelayedWorkTracker(ViewIdentifier scheduler, ScreenPool clock) {
        this.scheduler = scheduler;
        this.clock = clock;
    }
}
