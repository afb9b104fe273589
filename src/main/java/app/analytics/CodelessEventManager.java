package app.analytics;

import android.app.Activity;

import com.applovin.impl.sdk.a0_2;
import com.facebook.internal.y_2;
import com.facebook.l_2;
import com.facebook.w_2;

import ea.x_2;

import app.analytics.a_2;

import java.io.File;
import java.lang.ref.Reference;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Linked sets keep configuration order and store each event name once.
 */
public final class CodelessEventManager {
    public static final CodelessEventManager INSTANCE;
    public static final AtomicBoolean initialized;
    public static final LinkedHashSet productionEvents;
    public static final LinkedHashSet predictionEvents;

    static {
        INSTANCE = new CodelessEventManager();
        initialized = new AtomicBoolean(false);
        productionEvents = new LinkedHashSet();
        predictionEvents = new LinkedHashSet();
    }

    // Collects the event names listed in the server configuration.
    public final void parseSettings(String serverConfiguration) {
        // Every method here first returns when o6.a_2.b reports true.
        if(o6.a_2.b(this)) {
            return;
        }
        // Bad JSON or a non-string entry ends parsing quietly. Names added before the failure
        // stay, and prediction events are skipped if production parsing threw.
        try {
            JSONObject json = new JSONObject(serverConfiguration);
            // Neither set is ever cleared here, so repeated calls accumulate names.
            int num2 = 0;
            if(json.has("production_events")) {
                JSONArray prodEvents = json.getJSONArray("production_events");
                int count = prodEvents.length();
                if(count > 0) {
                    int index = 0;
                    while(true) {
                        int next = index + 1;
                        productionEvents.add(prodEvents.getString(index));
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
                        int next = num2 + 1;
                        predictionEvents.add(predictEvents.getString(num2));
                        if(next >= count) {
                            return;
                        }
                        num2 = next;
                    }
                }
            }
        }
        catch(Exception unused_ex) {
        }
        catch(Throwable th) {
            o6.a_2.a(this, th);
        }
    }

    // Starts observing the activity when events are configured, otherwise stops observing it.
    public static final void trackActivity(Activity activity) {
        if(o6.a_2.b(CodelessEventManager.class)) {
            return;
        }
        try {
            x_2.h(activity, "activity");
            try {
                // Observation also needs initialized set and a_2.f true. A throw while reading
                // a_2.f counts as false and falls through to l_2.u.
                if(CodelessEventManager.initialized.get() && !o6.a_2.b(a_2.class)) {
                    boolean enabled = false;
                    try {
                        enabled = a_2.f;
                    }
                    catch(Throwable th) {
                        o6.a_2.a(a_2.class, th);
                    }
                    if(enabled && (!CodelessEventManager.productionEvents.isEmpty() || !CodelessEventManager.predictionEvents.isEmpty())) {
                        ViewTreeListener.DEFAULT_CONFIG.t(activity);
                        return;
                    }
                }
                l_2 config = ViewTreeListener.DEFAULT_CONFIG;
                l_2.u(activity);
            }
            catch(Exception unused_ex) {
            }
        }
        catch(Throwable th) {
            o6.a_2.a(CodelessEventManager.class, th);
        }
    }

    public final void fetchSettings() {
        if(o6.a_2.b(this)) {
            return;
        }
        try {
            y_2 queryAppSettingsHelper = y_2.a;
            com.facebook.internal.w_2 appSettings = y_2.f(w_2.b(), false);
            if(appSettings == null) {
                return;
            }
            String inAppMatchingConfig = appSettings.l;
            if(inAppMatchingConfig == null) {
                return;
            }
            this.parseSettings(inAppMatchingConfig);
            // With no event names configured, no file or activity work is done.
            if(CodelessEventManager.productionEvents.isEmpty() && CodelessEventManager.predictionEvents.isEmpty()) {
                return;
            }
            File logFile = f6.e_2.d();
            if(logFile == null) {
                return;
            }
            a_2.d(logFile);
            // Only an activity still held by the reference is tracked. A cleared or absent
            // reference ends the call.
            Reference rLRef = e6.b_2.k;
            Activity currentActivity = null;
            if(rLRef != null) {
                currentActivity = (Activity)rLRef.get();
            }
            if(currentActivity == null) {
                return;
            }
            CodelessEventManager.trackActivity(currentActivity);
        }
        catch(Exception unused_ex) {
        }
        catch(Throwable th) {
            o6.a_2.a(this, th);
        }
    }

    /**
     * synchronized only serialises submitting the work; the work itself runs on the w_2.c()
     * executor.
     */
    public static final synchronized void initialize() {
        if(o6.a_2.b(CodelessEventManager.class)) {
            return;
        }
        try {
            w_2.c().execute(new a0_2(14));
        }
        catch(Throwable th) {
            o6.a_2.a(CodelessEventManager.class, th);
        }
    }
}
