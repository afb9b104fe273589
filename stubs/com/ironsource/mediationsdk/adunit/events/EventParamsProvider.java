package com.ironsource.mediationsdk.adunit.events;

import java.util.Map;

/** Stand-in for the IronSource SDK's event parameter source (SDK not served). */
public interface EventParamsProvider {
    Map<String, Object> getEventParams(AdUnitEvent event);
}
