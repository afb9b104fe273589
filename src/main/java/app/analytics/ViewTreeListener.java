package app.analytics;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import androidx.activity.d_2;

import com.facebook.l_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewTreeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final l_2 DEFAULT_CONFIG;
    public static final HashMap cache;
    /**
     * The weak reference keeps this listener from holding a finished activity in memory.
     */
    public final WeakReference activityRef;
    public final Handler handler;
    public final AtomicBoolean isChecking;

    static {
        DEFAULT_CONFIG = new l_2(25, 0);
        cache = new HashMap();
    }

    public ViewTreeListener(Activity activity) {
        this.activityRef = new WeakReference(activity);
        // Bound to the main looper, so posted checks run on the UI thread whatever thread calls.
        this.handler = new Handler(Looper.getMainLooper());
        this.isChecking = new AtomicBoolean(false);
    }

    // Runs the layout check on the main thread.
    public final void checkLayout() {
        if(o6.a_2.b(this)) {
            return;
        }
        try {
            d_2 runnable = new d_2(this, 20);
            // Runs inline on the main thread, avoiding an extra queued message during layout
            // callbacks; other threads post instead.
            if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
                runnable.run();
            }
            else {
                this.handler.post(runnable);
            }
        }
        catch(Throwable th) {
            o6.a_2.a(this, th);
        }
    }

    @Override  // android.view.ViewTreeObserver$OnGlobalLayoutListener
    public void onGlobalLayout() {
        if(o6.a_2.b(this)) {
            return;
        }
        try {
            this.checkLayout();
        }
        catch(Throwable th) {
            o6.a_2.a(this, th);
        }
    }
}
