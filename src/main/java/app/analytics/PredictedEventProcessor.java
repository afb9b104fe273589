package app.analytics;

import com.facebook.FacebookSdk;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.suggestedevents.PredictionHistoryManager;
import com.facebook.internal.Utility;

/**
 * A click whose view path already has a predicted event: that event is handled again without a
 * new prediction.
 */
public final class PredictedEventProcessor {
    private PredictedEventProcessor() {
    }

    /** True when the path has a recorded prediction; an event other than "other" is handed on. */
    public static boolean queryHistoryAndProcess(String pathId, String buttonText) {
        String event = PredictionHistoryManager.queryEvent(pathId);
        if (event == null) {
            return false;
        }
        Utility.runOnNonUiThread(() -> processPredictedResult(event, buttonText));
        return true;
    }

    /** Logs a predicted event that the settings list as a production event. */
    public static void processPredictedResult(String event, String buttonText) {
        if (!"other".equals(event) && CodelessEventManager.productionEvents.contains(event)) {
            new InternalAppEventsLogger(FacebookSdk.getApplicationContext()).logEventFromSE(event, buttonText);
        }
    }
}
