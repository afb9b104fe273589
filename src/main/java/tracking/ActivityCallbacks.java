/*
 * Keeps the session state held in ActivityLifecycleTracker's static fields: the current activity,
 * the resumed count, the session, the session sequence, the last activity time and a pending
 * inactivity task. Resuming cancels any pending end and opens a session if none exists. Pausing
 * schedules an end that clears the session only if the count is still zero when it runs. Only
 * resumed, paused and destroyed do any work.
 */
package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.analytics.CodelessEventManager;
import app.events.ActivityLifecycleTracker;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.internal.SessionInfo;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * Activity callbacks of ActivityLifecycleTracker: a resumed activity starts or continues the
 * session; once no activity has been resumed for SESSION_TIMEOUT_SECONDS the session ends.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final long SESSION_TIMEOUT_SECONDS = 60;
    public final int kind;

    public ActivityCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A WeakReference does not keep the activity from being garbage collected.
        ActivityLifecycleTracker.currentActivity = new WeakReference(activity);
        ActivityLifecycleTracker.resumedActivityCount.incrementAndGet();
        // This cancel lets a resume within the timeout keep the current session. For example, a
        // pause at 0 s and a resume at 30 s keep the same SessionInfo.
        ActivityLifecycleTracker.cancelInactivityTask();
        long now = System.currentTimeMillis();
        SessionInfo session = ActivityLifecycleTracker.sessionInfo;
        if (session == null) {
            session = new SessionInfo(now, null);
            ActivityLifecycleTracker.sessionInfo = session;
            // The sequence grows only when a new SessionInfo is made, not on each resume.
            ActivityLifecycleTracker.sessionSequence++;
        }
        session.setSessionLastEventTime(now);
        ActivityLifecycleTracker.lastActivityTime = now;
        CodelessManager.onActivityResumed(activity);
        CodelessEventManager.trackActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The count is clamped at zero, so a pause without a matching resume cannot leave it
        // negative.
        if (ActivityLifecycleTracker.resumedActivityCount.decrementAndGet() < 0) {
            ActivityLifecycleTracker.resumedActivityCount.set(0);
        }
        long now = System.currentTimeMillis();
        ActivityLifecycleTracker.lastActivityTime = now;
        SessionInfo session = ActivityLifecycleTracker.sessionInfo;
        if (session != null) {
            session.setSessionLastEventTime(now);
        }
        // Any earlier pending task is cancelled before a new one is scheduled, so at most one end
        // is pending.
        ActivityLifecycleTracker.cancelInactivityTask();
        synchronized (ActivityLifecycleTracker.lock) {
            ActivityLifecycleTracker.inactivityTask = ActivityLifecycleTracker.scheduler.schedule(() -> {
                // The count is read again when the task runs. If an activity resumed in the
                // meantime, the session stays; otherwise the next resume starts a new SessionInfo.
                if (ActivityLifecycleTracker.resumedActivityCount.get() <= 0) {
                    ActivityLifecycleTracker.sessionInfo = null;
                }
            }, SESSION_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        }
        CodelessManager.onActivityPaused(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        CodelessManager.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
