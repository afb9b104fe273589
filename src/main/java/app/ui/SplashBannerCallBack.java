/*
 * Banner ad callback whose mode fixes what target is: mode 0 treats it as a FrameLayout hidden
 * when the ad fails to load, and any other mode as a SplashActivity. In that mode a load failure
 * calls the activity's adShowListener.onNextAction and an impression posts SplashTask(activity, 1)
 * to the main looper after 200 ms. The superclass handler runs first in each case.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.splash.SplashTask;

import com.welvora.ads.callback.BannerCallBack;
import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class SplashBannerCallBack extends BannerCallBack {
    public final int mode;
    public final KeyEvent.Callback target;

    /**
     * The callback must match the mode, since it is cast on each callback rather than here.
     */
    public SplashBannerCallBack(KeyEvent.Callback callback, int mode) {
        super();
        this.mode = mode;
        this.target = callback;
    }

    @Override  // com.welvora.ads.callback.BannerCallBack
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch(this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                ((FrameLayout)this.target).setVisibility(View.GONE);
                return;
            }
            default: {
                super.onAdFailedToLoad(loadAdError);
                ((SplashActivity)this.target).adShowListener.onNextAction();
            }
        }
    }

    @Override  // com.welvora.ads.callback.BannerCallBack
    public void onAdImpression() {
        switch(this.mode) {
            case 0: {
                super.onAdImpression();
                return;
            }
            default: {
                super.onAdImpression();
                new Handler(Looper.getMainLooper()).postDelayed(new SplashTask(((SplashActivity)this.target), 1), 200L);
            }
        }
    }
}
