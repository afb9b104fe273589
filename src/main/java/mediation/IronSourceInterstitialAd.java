/*
 * Interstitial adapter for Google Mobile Ads mediation using IronSource demand-only interstitials.
 * Each object stores the instance id from the server parameters (or "0"), the context and the load
 * callback. A static map lets code look up an adapter by instance id, and showAd displays the ad
 * for the stored id.
 */
package mediation;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.ironsource.mediationsdk.IronSource;

import java.util.concurrent.ConcurrentHashMap;

public final class IronSourceInterstitialAd implements MediationInterstitialAd {
    public static final IronSourceInterstitialAdListener interstitialListener = new IronSourceInterstitialAdListener();
    /**
     * Looked up by instance id in findByInstanceId and shared across all interstitial objects.
     */
    public static final ConcurrentHashMap interstitials = new ConcurrentHashMap();
    public MediationInterstitialAdCallback callback;
    public final Context context;
    public final String instanceId;
    public final MediationAdLoadCallback loadCallback;

    public IronSourceInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        this.instanceId = mediationInterstitialAdConfiguration.getServerParameters().getString("instanceId", "0");
        this.context = mediationInterstitialAdConfiguration.getContext();
        this.loadCallback = mediationAdLoadCallback;
    }

    public static IronSourceInterstitialAd findByInstanceId(String instanceId) {
        // Returns null when no adapter is stored for the id; ConcurrentHashMap throws
        // NullPointerException for a null key.
        return (IronSourceInterstitialAd) interstitials.get(instanceId);
    }

    @Override
    public final void showAd(Context context) {
        // The Context argument is unused; the ad is chosen only by the stored instance id.
        IronSource.showISDemandOnlyInterstitial(this.instanceId);
    }
}
