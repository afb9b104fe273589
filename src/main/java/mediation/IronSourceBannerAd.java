/*
 * Banner adapter for Google Mobile Ads mediation backed by IronSource demand-only banners. The
 * constructor copies the instance id, the context, the requested size and the load callback from
 * the mediation configuration. The instance id is "0" when the server parameters lack it. The
 * remaining fields start null, and getView hands the mediation layer whatever container has been
 * assigned.
 */
package mediation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;

import java.util.concurrent.ConcurrentHashMap;

public final class IronSourceBannerAd implements MediationBannerAd {
    /**
     * Static, so one listener serves every banner object instead of one per ad.
     */
    public static final IronSourceBannerAdListener bannerListener = new IronSourceBannerAdListener();
    /**
     * Static and shared by all banner objects; a ConcurrentHashMap allows updates from several
     * threads without external locking.
     */
    public static final ConcurrentHashMap banners = new ConcurrentHashMap();
    public FrameLayout bannerContainer;
    public final AdSize adSize;
    public MediationBannerAdCallback callback;
    public ISDemandOnlyBannerLayout demandOnlyBanner;
    public ISBannerSize bannerSize;
    public final Context context;
    public final String instanceId;
    public final MediationAdLoadCallback loadCallback;

    public IronSourceBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        // Ads with no configured instanceId all share the id "0".
        this.instanceId = mediationBannerAdConfiguration.getServerParameters().getString("instanceId", "0");
        this.context = mediationBannerAdConfiguration.getContext();
        this.adSize = mediationBannerAdConfiguration.getAdSize();
        this.loadCallback = mediationAdLoadCallback;
    }

    @Override
    public final View getView() {
        // Returns null until bannerContainer has been assigned.
        return this.bannerContainer;
    }
}
