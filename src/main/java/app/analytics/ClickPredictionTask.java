/*
 * Runs one suggested-event prediction for a click. It builds dense features from the view event
 * JSON and a text feature from the button text, screen name and app name, then feeds both to the
 * app-event model. The first predicted label is stored under pathId, so a later click on the same
 * view path can reuse it through queryHistoryAndProcess. It is also passed to
 * processPredictedResult, which logs it only when it is a production event other than "other".
 */
package app.analytics;

import com.facebook.FacebookSdk;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.FeatureExtractor;
import com.facebook.appevents.suggestedevents.PredictionHistoryManager;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import org.json.JSONObject;

/**
 * Predicts the event of a logged click off the main thread, records it for the view's path and
 * hands a real event on.
 */
public final class ClickPredictionTask implements Runnable {
    public final JSONObject viewEvent;
    public final String buttonText;
    public final ViewClickLogger logger;
    public final String pathId;

    public ClickPredictionTask(JSONObject viewEvent, String buttonText, ViewClickLogger logger, String pathId) {
        this.viewEvent = viewEvent;
        this.buttonText = buttonText;
        this.logger = logger;
        this.pathId = pathId;
    }

    @Override
    public void run() {
        // A flagged object skips all the work instead of risking another crash.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            String appName = Utility.getAppName(FacebookSdk.getApplicationContext()).toLowerCase();
            float[] dense = FeatureExtractor.getDenseFeatures(viewEvent, appName);
            // When the view event can't be turned into features, the task ends with nothing
            // recorded for the path.
            if (dense == null) {
                return;
            }
            String text = FeatureExtractor.getTextFeature(buttonText, logger.screenName, appName);
            // A batch of one row, so predicted[0] is this click's label.
            String[] predicted = ModelManager.predict(ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                    new float[][] {dense}, new String[] {text});
            // With no prediction, no history is stored for pathId and nothing is logged.
            if (predicted == null) {
                return;
            }
            PredictionHistoryManager.addPrediction(pathId, predicted[0]);
            PredictedEventProcessor.processPredictedResult(predicted[0], buttonText);
        } catch (Throwable th) {
            // Any failure goes to the crash shield and is never thrown to the thread running this
            // task.
            CrashShieldHandler.handleThrowable(th, this);
        }
    }
}
