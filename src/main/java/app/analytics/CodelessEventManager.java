/*
 * Reads suggested-event names from the app's fetched settings into two shared static sets and uses
 * them to switch view tracking on or off for an activity. initialize only submits SdkTask(14) to
 * the SDK executor. fetchSettings queries the app settings for the current application id, passes
 * the suggested-events string to parseSettings, initializes FeatureExtractor from the prediction
 * rule file and then hands the current activity to trackActivity. trackActivity starts tracking
 * through ViewObserver only when the initialized flag is set, FeatureExtractor is initialized and
 * at least one set holds a name; in every other case it stops tracking.
 */
package app.analytics;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.FeatureExtractor;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.lang.ref.Reference;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CodelessEventManager {
    public static final CodelessEventManager INSTANCE;
    /**
     * Read by trackActivity: while it is false, every call stops tracking the activity instead of
     * starting it.
     */
    public static final AtomicBoolean initialized;
    /**
     * Names from production_events. LinkedHashSet keeps first-seen order and drops repeats, so
     * ["a","a","b"] gives {a, b}; parseSettings only adds, so names from earlier parses stay.
     */
    public static final LinkedHashSet productionEvents;
    /**
     * Names from eligible_for_prediction_events, filled the same way; either set being non-empty
     * counts as events being configured.
     */
    public static final LinkedHashSet predictionEvents;

    static {
        INSTANCE = new CodelessEventManager();
        initialized = new AtomicBoolean(false);
        productionEvents = new LinkedHashSet();
        predictionEvents = new LinkedHashSet();
    }

    // Collects the event names listed in the server configuration.
    public final void parseSettings(String serverConfiguration) {
        // Every method here first returns when CrashShieldHandler reports the object as crashing.
        if(CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            // Malformed input throws JSONException, caught silently below, so nothing is added; if
            // a later getString fails instead, names already added stay in the sets.
            JSONObject json = new JSONObject(serverConfiguration);
            int predictionIndex = 0;
            if(json.has("production_events")) {
                JSONArray prodEvents = json.getJSONArray("production_events");
                int count = prodEvents.length();
                // The loop adds before testing, so an empty array must skip it. With count 3 it
                // adds indices 0, 1 and 2 and breaks when next reaches 3.
                if(count > 0) {
                    int index = 0;
                    while(true) {
                        int next = index + 1;
                        productionEvents.add(prodEvents.getString(index));
                        // break, not return, so the prediction array is still read.
                        if(next >= count) {
                            break;
                        }
                        index = next;
                    }
                }
            }
            if(json.has("eligible_for_prediction_events")) {
                JSONArray predictEvents = json.getJSONArray("eligible_for_prediction_events");
                int count = predictEvents.length();
                if(count > 0) {
                    while(true) {
                        int next = predictionIndex + 1;
                        predictionEvents.add(predictEvents.getString(predictionIndex));
                        if(next >= count) {
                            return;
                        }
                        predictionIndex = next;
                    }
                }
            }
        }
        catch(Exception unused_ex) {
        }
        catch(Throwable th) {
            // Exceptions are dropped above; only other Throwables reach CrashShieldHandler.
            CrashShieldHandler.handleThrowable(th, this);
        }
    }

    // Starts observing the activity when events are configured, otherwise stops observing it.
    public static final void trackActivity(Activity activity) {
        if(CrashShieldHandler.isObjectCrashing(CodelessEventManager.class)) {
            return;
        }
        try {
            // A null activity throws here, outside the inner Exception catch, so it reaches
            // CrashShieldHandler keyed on this class.
            Intrinsics.checkNotNullParameter(activity, "activity");
            try {
                // Observation also needs initialized set and the feature extractor initialized. A
                // throw while reading it counts as false and falls through to stopTrackingActivity.
                if(CodelessEventManager.initialized.get() && !CrashShieldHandler.isObjectCrashing(FeatureExtractor.class)) {
                    boolean enabled = false;
                    try {
                        enabled = FeatureExtractor.isInitialized();
                    }
                    catch(Throwable th) {
                        CrashShieldHandler.handleThrowable(th, FeatureExtractor.class);
                    }
                    // One non-empty set is enough: no production names but one prediction name
                    // still starts tracking.
                    if(enabled && (!CodelessEventManager.productionEvents.isEmpty() || !CodelessEventManager.predictionEvents.isEmpty())) {
                        ViewTreeListener.DEFAULT_CONFIG.startTrackingActivity(activity);
                        return;
                    }
                }
                ViewObserver.Companion config = ViewTreeListener.DEFAULT_CONFIG;
                // Reached when the flag is false, the extractor check fails or both sets are
                // empty.
                ViewObserver.stopTrackingActivity(activity);
            }
            catch(Exception unused_ex) {
            }
        }
        catch(Throwable th) {
            CrashShieldHandler.handleThrowable(th, CodelessEventManager.class);
        }
    }

    /**
     * Loads the suggested-event settings and, if they yield names and a rule file exists,
     * initializes FeatureExtractor and re-evaluates tracking for the current activity. Each early
     * return leaves tracking as it was.
     */
    public final void fetchSettings() {
        if(CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            FetchedAppSettingsManager queryAppSettingsHelper = FetchedAppSettingsManager.INSTANCE;
            FetchedAppSettings appSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
            if(appSettings == null) {
                return;
            }
            String inAppMatchingConfig = appSettings.getSuggestedEventsSetting();
            if(inAppMatchingConfig == null) {
                return;
            }
            this.parseSettings(inAppMatchingConfig);
            // Checks the shared sets, not just this parse, so names kept from an earlier call let
            // it proceed even when this configuration lists none.
            if(CodelessEventManager.productionEvents.isEmpty() && CodelessEventManager.predictionEvents.isEmpty()) {
                return;
            }
            File logFile = ModelManager.getRuleFile(ModelManager.Task.MTML_APP_EVENT_PREDICTION);
            // Without a rule file FeatureExtractor is not initialized here and no activity is
            // re-evaluated.
            if(logFile == null) {
                return;
            }
            FeatureExtractor.initialize(logFile);
            // Weak reference kept by ActivityLifecycleTracker; when it is null or cleared,
            // tracking is not touched.
            Reference rLRef = app.events.ActivityLifecycleTracker.currentActivity;
            Activity currentActivity = null;
            if(rLRef != null) {
                currentActivity = (Activity)rLRef.get();
            }
            if(currentActivity == null) {
                return;
            }
            // Tracking starts only if the initialized flag is already set; otherwise this call
            // stops it.
            CodelessEventManager.trackActivity(currentActivity);
        }
        catch(Exception unused_ex) {
        }
        catch(Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
        }
    }

    /**
     * synchronized only serialises submitting the work; the work itself runs on the SDK
     * executor.
     */
    public static final synchronized void initialize() {
        if(CrashShieldHandler.isObjectCrashing(CodelessEventManager.class)) {
            return;
        }
        try {
            FacebookSdk.getExecutor().execute(new SdkTask(14));
        }
        catch(Throwable th) {
            CrashShieldHandler.handleThrowable(th, CodelessEventManager.class);
        }
    }
}
