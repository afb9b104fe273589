/*
 * Global-layout listener for one activity that wraps each clickable view under the activity's root
 * in a ViewClickLogger. checkLayout runs process inline on the main thread and posts it through a
 * main-looper Handler from any other thread. A view whose hash code is already in
 * ViewClickLogger.loggedViews is skipped, so later layouts do not wrap a logger inside another.
 */
package app.analytics;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.appevents.internal.AppEventUtility;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewTreeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * ViewObserver.Companion, through which CodelessEventManager starts tracking.
     */
    public static final ViewObserver.Companion DEFAULT_CONFIG;
    public static final HashMap cache;
    /**
     * Weak, so the listener does not keep a finished activity alive; process returns once it has
     * been cleared.
     */
    public final WeakReference activityRef;
    public final Handler handler;
    public final AtomicBoolean isChecking;

    static {
        DEFAULT_CONFIG = ViewObserver.Companion;
        cache = new HashMap();
    }

    public ViewTreeListener(Activity activity) {
        this.activityRef = new WeakReference(activity);
        // Bound to the main looper, so posted runs happen on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.isChecking = new AtomicBoolean(false);
    }

    // Runs the layout check on the main thread.
    public final void checkLayout() {
        if(CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            Runnable runnable = this::process;
            if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
                runnable.run();
            }
            else {
                this.handler.post(runnable);
            }
        }
        catch(Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
        }
    }

    // Puts a click logger on each clickable view of the activity, once per view.
    private void process() {
        Activity activity = (Activity) this.activityRef.get();
        View rootView = activity == null ? null : AppEventUtility.getRootView(activity);
        if (rootView == null) {
            return;
        }
        String activityName = activity.getLocalClassName();
        for (View view : SuggestedEventViewHierarchy.getAllClickableViews(rootView)) {
            // add returns false for a hash code already seen, so that view keeps its current
            // listener.
            if (ViewClickLogger.loggedViews.add(view.hashCode())) {
                view.setOnClickListener(new ViewClickLogger(view, rootView, activityName));
            }
        }
    }

    @Override  // android.view.ViewTreeObserver$OnGlobalLayoutListener
    public void onGlobalLayout() {
        if(CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            this.checkLayout();
        }
        catch(Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
        }
    }
}
