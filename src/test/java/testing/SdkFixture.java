package testing;

import android.app.Application;

import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

/** Starts the analytics SDK once, offline: its background work is queued here, never run. */
public final class SdkFixture {
    private SdkFixture() {
    }

    public static List<Runnable> start(Application app) {
        List<Runnable> queued = new ArrayList<>();
        FacebookSdk.setExecutor(queued::add);
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("1");
            FacebookSdk.setClientToken("1");
            FacebookSdk.setAutoLogAppEventsEnabled(false);
            FacebookSdk.sdkInitialize(app);
        }
        return queued;
    }
}
