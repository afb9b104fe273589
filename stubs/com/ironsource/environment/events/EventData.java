package com.ironsource.environment.events;

import org.json.JSONObject;

/** Stand-in for the IronSource SDK's event record (SDK not served). */
public final class EventData {
    public final int code;
    public final long timestamp;
    public final JSONObject data;

    public EventData(int code, long timestamp, JSONObject data) {
        this.code = code;
        this.timestamp = timestamp;
        this.data = data;
    }
}
