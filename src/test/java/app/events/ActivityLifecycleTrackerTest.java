/*
 * Drives activities through Robolectric to check how ActivityLifecycleTracker handles sessions. It
 * tracks the resumed activity, and it keeps the same session id when a new activity resumes while
 * the inactivity task from the last pause is still pending.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.SdkFixture;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {

    @Test
    public void resumedActivitiesShareOneSessionUntilTheTimeout() {
        SdkFixture.start(RuntimeEnvironment.getApplication());
        ActivityLifecycleTracker.initialize(RuntimeEnvironment.getApplication(), "1");

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // currentActivity points at the activity that last resumed.
        assertSame(first.get(), ActivityLifecycleTracker.currentActivity.get());
        UUID session = ActivityLifecycleTracker.getCurrentSessionId();
        assertNotNull(session);

        first.pause();
        // Pausing the only activity drops the resumed count to zero and leaves an inactivity task
        // scheduled.
        assertEquals(0, ActivityLifecycleTracker.resumedActivityCount.get());
        assertNotNull(ActivityLifecycleTracker.inactivityTask);
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), ActivityLifecycleTracker.currentActivity.get());
        // The second activity resumed before that task ended the session, so the session id is
        // unchanged.
        assertEquals(session, ActivityLifecycleTracker.getCurrentSessionId());
    }
}
