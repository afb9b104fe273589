package app.analytics;

import android.view.View;

import a6.g_2;

import com.facebook.internal.l0_2;

import ea.x_2;

import app.analytics.b_2;
import app.analytics.c_2;
import app.analytics.f_2;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import org.json.JSONObject;

import we.j_2;

/**
 * The view's earlier click listener runs first, then the click is logged.
 */
public final class ViewClickLogger implements View.OnClickListener {
    public static final HashSet loggedViews;
    public final View.OnClickListener originalListener;
    public final String screenName;
    public final WeakReference targetViewRef;
    /**
     * Both views are held weakly, so a logger attached to a view does not keep it alive.
     */
    public final WeakReference hostViewRef;

    static {
        loggedViews = new HashSet();
    }

    public ViewClickLogger(View targetView, View rootView, String activityName) {
        this.originalListener = g_2.e(targetView);
        this.hostViewRef = new WeakReference(rootView);
        this.targetViewRef = new WeakReference(targetView);
        // Lowercasing first makes the match on the lowercase "activity" independent of the
        // activity name's casing.
        String s = activityName.toLowerCase();
        x_2.g(s, "(this as java.lang.String).toLowerCase()");
        this.screenName = j_2.n0(s, "activity", "");
    }

    public final void logEvent() {
        if(o6.a_2.b(this)) {
            return;
        }
        try {
            View hostView = (View)this.hostViewRef.get();
            View targetView = (View)this.targetViewRef.get();
            // If either view has been collected, logging is skipped without error.
            if(hostView != null && targetView != null) {
                try {
                    String str = c_2.d(targetView);
                    String identifier = b_2.b(targetView, str);
                    if(identifier != null) {
                        // When com.facebook.j_2.c returns true for this identifier and text, no
                        // event is built or sent.
                        if(com.facebook.j_2.c(identifier, str)) {
                            return;
                        }
                        JSONObject viewEvent = new JSONObject();
                        viewEvent.put("view", c_2.b(hostView, targetView));
                        viewEvent.put("screenname", this.screenName);
                        if(o6.a_2.b(this)) {
                            return;
                        }
                        try {
                            l0_2.L(new f_2(viewEvent, str, this, identifier));
                        }
                        catch(Throwable th) {
                            o6.a_2.a(this, th);
                        }
                    }
                }
                catch(Exception unused_ex) {
                }
            }
        }
        catch(Throwable th) {
            o6.a_2.a(this, th);
        }
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View v) {
        if(o6.a_2.b(this)) {
            return;
        }
        Throwable th;
        boolean disabled;
        try {
            if(o6.a_2.b(this)) {
                return;
            }
            disabled = o6.a_2.b(this);
            if(disabled) {
                return;
            }
            x_2.h(v, "view");
            View.OnClickListener listener = this.originalListener;
            // A view with no earlier listener is still logged.
            if(listener != null) {
                listener.onClick(v);
            }
            // Logging runs after the original handler, so a throw there skips logging and goes to
            // o6.a_2.a.
            this.logEvent();
            return;
        }
        catch(Throwable error) {
            th = error;
        }
        try {
            o6.a_2.a(this, th);
        }
        catch(Throwable th2) {
            o6.a_2.a(this, th2);
        }
    }
}
