package com.ironsource.mediationsdk.events;

import android.util.Log;

import com.ironsource.environment.events.EventData;

/** Stand-in for the IronSource SDK's event reporter (SDK not served): events go to Logcat. */
public class BaseEventsManager {
    public void log(EventData event) {
        Log.d("IronSourceEvents", event.code + " " + event.data);
    }
}
