/*
 * Replaces a view's click listener with one that runs the original listener and then logs the
 * click for event prediction. The constructor reads the listener already on the target view and
 * keeps only weak references to the target and root views, so a logger does not keep them alive.
 * On each click, logEvent derives the view's text and path id, lets PredictedEventProcessor handle
 * it from history when it can, and otherwise builds a JSON event and runs ClickPredictionTask off
 * the UI thread. ViewTreeListener uses the static loggedViews set so a view is wrapped only once.
 */
package app.analytics;

import android.view.View;

import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.appevents.suggestedevents.PredictionHistoryManager;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ViewClickLogger implements View.OnClickListener {
    /**
     * Hash codes of views already wrapped; ViewTreeListener.process adds to it and wraps only when
     * add returns true.
     */
    public static final HashSet loggedViews;
    public final View.OnClickListener originalListener;
    public final String screenName;
    public final WeakReference targetViewRef;
    public final WeakReference hostViewRef;

    static {
        loggedViews = new HashSet();
    }

    public ViewClickLogger(View targetView, View rootView, String activityName) {
        // Read before ViewTreeListener installs this logger, since the constructor runs as the
        // argument to setOnClickListener; null when the view had no listener.
        this.originalListener = ViewHierarchy.getExistingOnClickListener(targetView);
        this.hostViewRef = new WeakReference(rootView);
        this.targetViewRef = new WeakReference(targetView);
        // Lowercases with the default locale, then removes every "activity": MainActivity becomes
        // "main".
        String lowerName = activityName.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerName, "(this as java.lang.String).toLowerCase()");
        this.screenName = StringsKt.replace(lowerName, "activity", "", false);
    }

    public final void logEvent() {
        if(CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            View hostView = (View)this.hostViewRef.get();
            View targetView = (View)this.targetViewRef.get();
            // Either view having been collected means nothing is logged.
            if(hostView != null && targetView != null) {
                try {
                    String text = SuggestedEventViewHierarchy.getTextOfViewRecursively(targetView);
                    // A null path id also skips logging.
                    String identifier = PredictionHistoryManager.getPathID(targetView, text);
                    if(identifier != null) {
                        // When PredictedEventProcessor.queryHistoryAndProcess returns true for this
                        // identifier and text, no event is built or sent.
                        if(PredictedEventProcessor.queryHistoryAndProcess(identifier, text)) {
                            return;
                        }
                        JSONObject viewEvent = new JSONObject();
                        viewEvent.put("view", SuggestedEventViewHierarchy.getDictionaryOfView(hostView, targetView));
                        viewEvent.put("screenname", this.screenName);
                        if(CrashShieldHandler.isObjectCrashing(this)) {
                            return;
                        }
                        try {
                            // The event carries the view dictionary relative to the root and the
                            // screen name; the text and path id are passed alongside.
                            Utility.runOnNonUiThread(new ClickPredictionTask(viewEvent, text, this, identifier));
                        }
                        catch(Throwable th) {
                            CrashShieldHandler.handleThrowable(th, this);
                        }
                    }
                }
                catch(Exception unused_ex) {
                }
            }
        }
        catch(Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
        }
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View v) {
        if(CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        Throwable failure;
        boolean disabled;
        try {
            if(CrashShieldHandler.isObjectCrashing(this)) {
                return;
            }
            disabled = CrashShieldHandler.isObjectCrashing(this);
            if(disabled) {
                return;
            }
            Intrinsics.checkNotNullParameter(v, "view");
            View.OnClickListener listener = this.originalListener;
            if(listener != null) {
                listener.onClick(v);
            }
            // Logging runs after the original handler, so a throw there skips logging and goes to
            // CrashShieldHandler.
            this.logEvent();
            return;
        }
        catch(Throwable error) {
            failure = error;
        }
        try {
            // A throw from the handler itself is handed to it once more.
            CrashShieldHandler.handleThrowable(failure, this);
        }
        catch(Throwable handlerFailure) {
            CrashShieldHandler.handleThrowable(handlerFailure, this);
        }
    }
}
