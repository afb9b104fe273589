package androidx.lifecycle;

import android.content.Context;

/** r0_2's analytics event log under the name the settings screen calls it by. */
public final class EventLogger {
    private EventLogger() {}

    public static void logEvent(Context context, String event) {
        r0_2.q(context, event);
    }
}
