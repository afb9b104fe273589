package androidx.lifecycle;

import android.content.Context;

/** ViewHelpers's analytics event log under the name the settings screen calls it by. */
public final class EventLogger {
    private EventLogger() {}

    public static void logEvent(Context context, String event) {
        ViewHelpers.logEvent(context, event);
    }
}
