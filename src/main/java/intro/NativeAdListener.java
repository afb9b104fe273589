package intro;

import com.google.android.gms.ads.nativead.NativeAd;
import com.welvora.ads.callback.NativeCallback;

import repeatalarm.IntroAdapter;

/** Puts the loaded full-screen native ad into the intro pager's ad page. */
public final class NativeAdListener extends NativeCallback {
    public final IntroAdapter adapter;

    public NativeAdListener(IntroAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        this.adapter.payload = ad;
        this.adapter.notifyDataSetChanged();
    }
}
