/*
 * Keeps process-wide static state for following activity lifecycles and sessions: a single-thread
 * scheduler, a lock that guards the pending inactivity task, a resumed-activity counter and the
 * current session info. initialize runs its body only once per process, because the atomic flag
 * admits one caller. That call switches codeless events on or off from the feature check, stores
 * the application id and registers the lifecycle callbacks. cancelInactivityTask and
 * getCurrentSessionId work on the shared volatile fields, and the session id is null while no
 * session info is held.
 */
package app.events;

import android.app.Application;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.internal.SessionInfo;
import com.facebook.internal.FeatureManager;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import tracking.ActivityCallbacks;

public abstract class ActivityLifecycleTracker {
    /**
     * Replaced and cleared only inside the lock in cancelInactivityTask; volatile so other threads
     * see the latest task.
     */
    public static volatile ScheduledFuture inactivityTask;
    public static WeakReference currentActivity;
    public static long lastActivityTime;
    public static int sessionSequence;
    public static String appId;
    public static volatile SessionInfo sessionInfo;

    public static final String TAG;
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static final Object lock = new Object();
    public static final AtomicInteger resumedActivityCount = new AtomicInteger(0);
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void cancelInactivityTask() {
        synchronized (lock) {
            if (inactivityTask != null) {
                ScheduledFuture scheduledFuture = inactivityTask;
                if (scheduledFuture != null) {
                    // Passing false lets a task that has already started finish instead of
                    // interrupting it.
                    scheduledFuture.cancel(false);
                }
            }
            // Cleared even when nothing was pending, so the field is always null after this call.
            inactivityTask = null;
        }
    }

    static {
        String canonicalName = ActivityLifecycleTracker.class.getCanonicalName();
        // Falls back to a fixed name whenever getCanonicalName yields null.
        TAG = canonicalName == null ? "com.facebook.appevents.internal.ActivityLifecycleTracker" : canonicalName;
    }

    public static final UUID getCurrentSessionId() {
        SessionInfo sessionInfo = ActivityLifecycleTracker.sessionInfo;
        if (sessionInfo != null) {
            // The volatile field is read a second time and null-checked again, so a session
            // cleared between the two reads gives null rather than an exception.
            SessionInfo latest = ActivityLifecycleTracker.sessionInfo;
            return latest != null ? latest.getSessionId() : null;
        }
        return null;
    }

    public static final void initialize(Application application, String applicationId) {
        // Only the first caller flips the flag; later calls do nothing, even with a different
        // application id.
        if (initialized.compareAndSet(false, true)) {
            FeatureManager.checkFeature(FeatureManager.Feature.CodelessEvents, enabled -> {
                if (enabled) {
                    CodelessManager.enable();
                } else {
                    CodelessManager.disable();
                }
            });
            appId = applicationId;
            application.registerActivityLifecycleCallbacks(new ActivityCallbacks(1));
        }
    }
}
