/*
 * Drives the show side of an interstitial. When the ad library asks for a load, it requests a new
 * ad for the same unit and placement. On dismissal it clears the cached ad. onNextAction hands
 * control on to onNext.
 */
package app.ads;

import android.content.Context;

import app.ui2.BaseActivity;

import com.welvora.ads.callback.InterCallback;


import kotlin.jvm.functions.Function0;

public final class InterstitialShowCallback extends InterCallback {
    public final Function0 onNext;
    public final String adUnitId;
    public final Context context;
    public final String adPlacement;

    public InterstitialShowCallback(BaseActivity activity, String adUnitId, String adPlacement, Function0 onNext) {
        this.onNext = onNext;
        this.adUnitId = adUnitId;
        this.context = activity;
        this.adPlacement = adPlacement;
    }

    @Override
    public final void onLoadInter() {
        super.onLoadInter();
        InterstitialAds.loadInterstitial(context, adUnitId, adPlacement, null);
    }

    @Override
    public final void onInterDismiss() {
        super.onInterDismiss();
        // A null entry marks the ad that was just shown as used up.
        InterstitialAds.interstitials.put(adUnitId, null);
    }

    @Override
    public final void onNextAction() {
        super.onNextAction();
        onNext.invoke();
    }
}
