package com.welvora.ads.util;

import android.app.Application;

/**
 * Stand-in for the ads library's app-open ad manager (library not served): no app-open ad is ever
 * shown, so enabling or disabling it per screen changes nothing; it takes the calls at any time.
 */
public final class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public void initApi(Application application) {
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }
}
