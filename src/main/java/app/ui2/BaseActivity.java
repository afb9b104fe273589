/*
 * Base screen that fixes the setup order for every subclass. onCreate handles ad tracking and the
 * locale, then sets the immersive window flags. It then calls createBinding, makes its root the
 * content view, and runs initViews before setupData. Ad behaviour depends on booleans in the
 * preferences file named after the package. "appopen_resume" chooses between the app-open manager
 * and AdsHelper tracking. loadNativeActivity shows a native ad only when consent, the caller's key
 * and "All_ads" are all true. The connectivity receiver registered in onCreate is unregistered in
 * onDestroy, and onRestart reloads whichever ad managers exist.
 */
package app.ui2;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.welvora.ads.util.AdsConsentManager;
import com.welvora.ads.util.AppOpenManager;
import com.welvora.ads.util.manager.banner.BannerManager;
import com.welvora.ads.util.manager.native_ad.NativeBuilder;
import com.welvora.ads.util.manager.native_ad.NativeManager;

import app.ads.AdsHelper;
import app.functions.MultiLambda;
import locale.AppLocale;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Assigned only by loadNativeActivity when every ad check passes; while it is null, onRestart
     * skips the native reload.
     */
    public NativeManager nativeManager;
    public int sdkVersion;
    public ConnectivityReceiver connectivityReceiver;
    /**
     * Not assigned in this class; onRestart reloads it only when something has set it.
     */
    public BannerManager bannerManager;
    public ViewBinding binding;
    /**
     * Created in onCreate and cancelled in onDestroy; nothing here starts it.
     */
    public TimeoutTimer timer;


    /**
     * Chooses per ad slot between building a native ad into adFrame and emptying and hiding the
     * frame. Both preference flags default to false, so a missing entry hides the ad. For example,
     * if the key is true but "All_ads" was never written, the hidden branch runs.
     */
    public final void loadNativeActivity(Activity activity, LifecycleOwner lifecycleOwner, FrameLayout adFrame, String key,
                                         List<String> adUnitIds, int layout, int shimmerLayout, int nativeType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

        // Without a positive consent result, no preference is consulted and the frame is hidden.
        if (AdsConsentManager.getConsentResult(this)) {

            SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
            SharedPreferences adPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            boolean enabled = adPrefs.getBoolean(key, false);

            if (enabled) {
                SharedPreferences sp1 = getSharedPreferences("data", MODE_PRIVATE);
                SharedPreferences.Editor edit1 = sp1.edit();
                Intrinsics.checkNotNullExpressionValue(edit1, "edit(...)");
                boolean allAds = activity.getSharedPreferences(activity.getPackageName(), MODE_PRIVATE).getBoolean("All_ads", false);
                if (allAds) {
                    NativeBuilder builder = new NativeBuilder(
                            activity, adFrame,
                            shimmerLayout,
                            layout,
                            nativeType
                    );

                    builder.setListIdAd(adUnitIds);

                    // Replaces any earlier manager reference, so onRestart reloads only the most
                    // recent native ad.
                    this.nativeManager = new NativeManager(activity, lifecycleOwner, builder);
                } else {
                    adFrame.removeAllViews();
                    // GONE rather than INVISIBLE, so the empty slot takes no layout space.
                    adFrame.setVisibility(View.GONE);
                }
            } else {
                adFrame.removeAllViews();
                adFrame.setVisibility(View.GONE);
            }
        } else {
            adFrame.removeAllViews();
            adFrame.setVisibility(View.GONE);
        }
        SharedPreferences sp2 = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor edit2 = sp2.edit();
        Intrinsics.checkNotNullExpressionValue(edit2, "edit(...)");
        // Reads the key again only for the debug log; the value does not change what was shown.
        SharedPreferences adPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean keyEnabled = adPrefs.getBoolean(key, false);
        Log.d("eeeeeeeeeeee", "loadNativeActivity: " + keyEnabled);
        Log.d("eeeeeeeeeeee", "loadNativeActivity: " + adUnitIds);
    }

    /**
     * Returns the binding set in onCreate. Calling it earlier throws Kotlin's
     * UninitializedPropertyAccessException, so the null return is never reached.
     */
    public final ViewBinding getBinding() {
        ViewBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public abstract ViewBinding createBinding();

    public abstract void initViews();

    public abstract void setupData();

    /**
     * Goes through the dispatcher, so enabled registered callbacks get the press first; the
     * default back action runs only if none is enabled.
     */
    public void handleBackPress() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Final, so subclasses shape setup only through the three abstract hooks. The locale is
     * applied before createBinding inflates the layout, so the layout's resources use it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        SharedPreferences sp2 = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor edit2 = sp2.edit();
        Intrinsics.checkNotNullExpressionValue(edit2, "edit(...)");
        SharedPreferences adPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean appOpenOnResume = adPrefs.getBoolean("appopen_resume", false);
        // With "appopen_resume" off, tracking happens here and again in every onResume.
        if (!appOpenOnResume) {
            AdsHelper.trackActivity(this);
        }
        AppLocale.applyLocale(this);

        this.sdkVersion = Build.VERSION.SDK_INT;
        // Immersive sticky full screen: hides the navigation and status bars
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView));
        super.onCreate(bundle);
        // Must be assigned before getBinding on the next line, which throws otherwise.
        this.binding = createBinding();
        setContentView(getBinding().getRoot());
        initViews();
        setupData();
        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
        this.connectivityReceiver = new ConnectivityReceiver(new MultiLambda(this, 5));
        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        this.timer = new TimeoutTimer(0);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Ads are reloaded each time the screen comes back from the stopped state.
        NativeManager nativeManager = this.nativeManager;
        if (nativeManager != null) {
            nativeManager.reloadAdNow();
        }
        BannerManager bannerManager = this.bannerManager;
        if (bannerManager != null) {
            bannerManager.reloadAdNow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences dataPrefs = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor edit2 = dataPrefs.edit();
        Intrinsics.checkNotNullExpressionValue(edit2, "edit(...)");
        SharedPreferences adPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean appOpenOnResume = adPrefs.getBoolean("appopen_resume", false);
        // When on, this activity's class is handed to the app-open manager; when off, the activity
        // goes to AdsHelper.trackActivity, as in onCreate.
        if (appOpenOnResume) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(getClass());
        } else {
            AdsHelper.trackActivity(this);
        }
    }

    /**
     * onPause, onStart and onStop are final and only add a debug log to the default behaviour.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Log.d("qqqqq", "onPause");
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.d("qqqqq", "onStart");
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.d("qqqqq", "onStop");
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the flags each time the window regains focus; losing focus leaves them
        // untouched.
        if (this.sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.connectivityReceiver);
        CountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
