package androidx.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The app's own view and analytics helpers: a debounced click listener, show/hide, and analytics
 * events, which go to Logcat as no analytics SDK is here.
 */
public final class ViewHelpers {
    /** Clicks on one view closer together than this are dropped, so a double tap acts once. */
    public static final long CLICK_INTERVAL_MS = 500L;

    private ViewHelpers() {}

    /** Sets a click listener that hands the view to the action, at most once per interval. */
    public static <R> void setOnClick(View view, Function1<? super View, R> action) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClick != 0L && now - lastClick < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClick = now;
                action.invoke(v);
            }
        });
    }

    /** Shows the view. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides the view and frees its space. */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Logs an analytics event by name. */
    public static void logEvent(Context context, String event) {
        Log.i("AnalyticsEvent", event);
    }

    /** Logs an analytics event with its parameters. */
    public static void logEvent(Context context, String event, Bundle params) {
        Log.i("AnalyticsEvent", event + " " + params);
    }

    /** The holder of the owner's saved-state handles, kept in its view-model store. */
    public static SavedStateHandlesHolder savedStateHandlesHolder(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory())
                .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesHolder.class);
    }
}
