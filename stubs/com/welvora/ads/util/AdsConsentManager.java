package com.welvora.ads.util;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ads library's consent manager (the consent SDK is not served): there is no
 * consent form here, so the answer comes at once and nothing is withheld.
 */
public final class AdsConsentManager {
    /** Told the answer of a consent request. */
    public interface ConsentListener {
        void onConsentResult(boolean canRequestAds);
    }

    public AdsConsentManager(Activity activity) {
    }

    public void requestUMP(ConsentListener listener) {
        listener.onConsentResult(true);
    }

    public static boolean getConsentResult(Context context) {
        return true;
    }
}
