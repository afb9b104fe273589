package com.brivodex.waterreminder.watertracker.feature.main;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p0_2;
import androidx.lifecycle.r0_2;

import callback.ActivityResultHandler;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import androidx.core.content.ContextCompat;

import com.welvora.ads.service.AdmobApi;
import com.welvora.ads.util.Admob;
import com.welvora.ads.util.AdsConsentManager;
import com.brivodex.waterreminder.watertracker.R;
import com.facebook.appevents.i_2;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import app.ui.MainActivityFactory;
import app.ui.MainActivityHandler;
import app.ui.SplashBannerCallBack;

import app.ui2.BaseActivity;
import app.ui2.BaseFragment;
import app.ui2.CallbackListener;

import app.home.HomeFragment;

import alarm.ReminderFragment;

import permission.PermissionCallback;

import databinding.ActivityMainBinding;

/**
 * Main screen with four bottom-navigation tabs, a shared fragment container and an optional
 * collapsible banner.
 */
public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    public AdView adView;
    public boolean needsBannerReload;
    public final Lazy binding2;
    public final ActivityResultLauncher notificationPermissionLauncher;
    public final ActivityResultLauncher settingsLauncher;
    public final String notificationPermission;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Result launchers must be registered before the activity reaches STARTED; doing it during
     * construction satisfies that for these two.
     */
    public MainActivity() {
        LazyKt.lazy(new MainActivityFactory(this, 1));
        binding2 = LazyKt.lazy(new MainActivityFactory(this, 0));
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 10));
        this.notificationPermissionLauncher = registerForActivityResult;
        MainActivityHandler mainActivityHandler = new MainActivityHandler(this, 0);
        ActivityResultLauncher registerForActivityResult2 = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallbackListener(2, mainActivityHandler));
        this.settingsLauncher = registerForActivityResult2;
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33); on older
        // versions it does not need to be requested.
        this.notificationPermission = "android.permission.POST_NOTIFICATIONS";
    }

    @Override
    public final void initViews() {
        i_2.A(this);
        // These registrations are only allowed before the activity is STARTED, so initViews must
        // keep being called from onCreate.
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionCallback(this, 0));
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionCallback(this, 1));
        LinearLayout linearLayout = ((ActivityMainBinding) getBinding()).llHome;
        // Home is highlighted here because showHomeTab does not update the navigation bar itself;
        // this call must stay before or alongside it.
        updateNavigation(linearLayout);
        showHomeTab();
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each view is looked up in turn so that a missing one can be reported by its id
        int i = R.id.fr_banner;
        FrameLayout frameLayout = (FrameLayout) i_2.p(R.id.fr_banner, view);
        if (frameLayout != null) {
            i = R.id.fragmentContainerView;
            if ((FragmentContainerView) i_2.p(R.id.fragmentContainerView, view) != null) {
                i = R.id.iv_home;
                ImageView imageView = (ImageView) i_2.p(R.id.iv_home, view);
                if (imageView != null) {
                    i = R.id.iv_home2;
                    ImageView imageView2 = (ImageView) i_2.p(R.id.iv_home2, view);
                    if (imageView2 != null) {
                        i = R.id.iv_reminder;
                        ImageView imageView3 = (ImageView) i_2.p(R.id.iv_reminder, view);
                        if (imageView3 != null) {
                            i = R.id.iv_reminder2;
                            ImageView imageView4 = (ImageView) i_2.p(R.id.iv_reminder2, view);
                            if (imageView4 != null) {
                                i = R.id.iv_setting;
                                ImageView imageView5 = (ImageView) i_2.p(R.id.iv_setting, view);
                                if (imageView5 != null) {
                                    i = R.id.iv_setting2;
                                    ImageView imageView6 = (ImageView) i_2.p(R.id.iv_setting2, view);
                                    if (imageView6 != null) {
                                        i = R.id.iv_statistics;
                                        ImageView imageView7 = (ImageView) i_2.p(R.id.iv_statistics, view);
                                        if (imageView7 != null) {
                                            i = R.id.iv_statistics2;
                                            ImageView imageView8 = (ImageView) i_2.p(R.id.iv_statistics2, view);
                                            if (imageView8 != null) {
                                                i = R.id.ll_bottom_nav;
                                                if ((LinearLayout) i_2.p(R.id.ll_bottom_nav, view) != null) {
                                                    i = R.id.ll_home;
                                                    LinearLayout linearLayout = (LinearLayout) i_2.p(R.id.ll_home, view);
                                                    if (linearLayout != null) {
                                                        i = R.id.ll_reminder;
                                                        LinearLayout linearLayout2 = (LinearLayout) i_2.p(R.id.ll_reminder,
                                                                view);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.ll_setting;
                                                            LinearLayout linearLayout3 = (LinearLayout) i_2.p(R.id.ll_setting,
                                                                    view);
                                                            if (linearLayout3 != null) {
                                                                i = R.id.ll_statistics;
                                                                LinearLayout linearLayout4 = (LinearLayout) i_2.p(R.id.ll_statistics,
                                                                        view);
                                                                if (linearLayout4 != null) {
                                                                    i = R.id.tv_home;
                                                                    TextView textView = (TextView) i_2.p(R.id.tv_home,
                                                                            view);
                                                                    if (textView != null) {
                                                                        i = R.id.tv_reminder;
                                                                        TextView textView2 = (TextView) i_2.p(R.id.tv_reminder,
                                                                                view);
                                                                        if (textView2 != null) {
                                                                            i = R.id.tv_setting;
                                                                            TextView textView3 = (TextView) i_2.p(R.id.tv_setting,
                                                                                    view);
                                                                            if (textView3 != null) {
                                                                                i = R.id.tv_statistics;
                                                                                TextView textView4 = (TextView) i_2.p(R.id.tv_statistics,
                                                                                        view);
                                                                                if (textView4 != null) {
                                                                                    return new ActivityMainBinding((ConstraintLayout) view, frameLayout,
                                                                                            imageView, imageView2, imageView3, imageView4, imageView5,
                                                                                            imageView6, imageView7, imageView8, linearLayout, linearLayout2,
                                                                                            linearLayout3, linearLayout4, textView, textView2, textView3,
                                                                                            textView4);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found, giving a precise failure message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupData() {
        p0_2 backPressedCallback = new p0_2(this, 3);
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // started and is dropped on destroy.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        LinearLayout linearLayout = ((ActivityMainBinding) getBinding()).llHome;
        // Each tab row gets its own handler, told apart by the second argument (1 home, 2
        // statistics, 3 reminder, 4 settings).
        r0_2.G(linearLayout, new MainActivityHandler(this, 1));
        LinearLayout linearLayout2 = ((ActivityMainBinding) getBinding()).llStatistics;
        r0_2.G(linearLayout2, new MainActivityHandler(this, 2));
        LinearLayout linearLayout3 = ((ActivityMainBinding) getBinding()).llReminder;
        r0_2.G(linearLayout3, new MainActivityHandler(this, 3));
        LinearLayout linearLayout4 = ((ActivityMainBinding) getBinding()).llSetting;
        r0_2.G(linearLayout4, new MainActivityHandler(this, 4));
    }

    // Highlights the tab whose layout was passed and dims the others
    public final void updateNavigation(LinearLayout linearLayout) {
        // A layout that is none of the four tab rows leaves every icon and colour unchanged.
        if (Intrinsics.areEqual(linearLayout, ((ActivityMainBinding) getBinding()).llHome)) {
            ((ActivityMainBinding) getBinding()).ivHome.setImageResource(R.drawable.ic_home_sl);
            ((ActivityMainBinding) getBinding()).ivStatistics.setImageResource(R.drawable.ic_statistics_unsl);
            ((ActivityMainBinding) getBinding()).ivReminder.setImageResource(R.drawable.ic_reminder_unsl);
            ((ActivityMainBinding) getBinding()).ivSetting.setImageResource(R.drawable.ic_setting_unsl);
            ((ActivityMainBinding) getBinding()).tvHome.setTextColor(ContextCompat.getColor(this, R.color.color_app));
            ((ActivityMainBinding) getBinding()).tvStatistics.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvReminder.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvSetting.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ImageView imageView = ((ActivityMainBinding) getBinding()).ivHome2;
            r0_2.I(imageView);
            View view = ((ActivityMainBinding) getBinding()).ivStatistics2;
            // 4 is View.INVISIBLE: hidden indicators keep their space, so the bar does not shift
            // when the selection moves.
            view.setVisibility(4);
            View view2 = ((ActivityMainBinding) getBinding()).ivReminder2;
            view2.setVisibility(4);
            View view3 = ((ActivityMainBinding) getBinding()).ivSetting2;
            view3.setVisibility(4);
        } else if (Intrinsics.areEqual(linearLayout, ((ActivityMainBinding) getBinding()).llStatistics)) {
            ((ActivityMainBinding) getBinding()).ivHome.setImageResource(R.drawable.ic_home_unsl);
            ((ActivityMainBinding) getBinding()).ivStatistics.setImageResource(R.drawable.ic_statistics_sl);
            ((ActivityMainBinding) getBinding()).ivReminder.setImageResource(R.drawable.ic_reminder_unsl);
            ((ActivityMainBinding) getBinding()).ivSetting.setImageResource(R.drawable.ic_setting_unsl);
            ((ActivityMainBinding) getBinding()).tvHome.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvStatistics.setTextColor(ContextCompat.getColor(this, R.color.color_app));
            ((ActivityMainBinding) getBinding()).tvReminder.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvSetting.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            View view4 = ((ActivityMainBinding) getBinding()).ivHome2;
            view4.setVisibility(4);
            ImageView imageView2 = ((ActivityMainBinding) getBinding()).ivStatistics2;
            r0_2.I(imageView2);
            View view5 = ((ActivityMainBinding) getBinding()).ivReminder2;
            view5.setVisibility(4);
            View view6 = ((ActivityMainBinding) getBinding()).ivSetting2;
            view6.setVisibility(4);
        } else if (Intrinsics.areEqual(linearLayout, ((ActivityMainBinding) getBinding()).llReminder)) {
            ((ActivityMainBinding) getBinding()).ivHome.setImageResource(R.drawable.ic_home_unsl);
            ((ActivityMainBinding) getBinding()).ivStatistics.setImageResource(R.drawable.ic_statistics_unsl);
            ((ActivityMainBinding) getBinding()).ivReminder.setImageResource(R.drawable.ic_reminder_sl);
            ((ActivityMainBinding) getBinding()).ivSetting.setImageResource(R.drawable.ic_setting_unsl);
            ((ActivityMainBinding) getBinding()).tvHome.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvStatistics.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvReminder.setTextColor(ContextCompat.getColor(this, R.color.color_app));
            ((ActivityMainBinding) getBinding()).tvSetting.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            View view7 = ((ActivityMainBinding) getBinding()).ivHome2;
            view7.setVisibility(4);
            View view8 = ((ActivityMainBinding) getBinding()).ivStatistics2;
            view8.setVisibility(4);
            ImageView imageView3 = ((ActivityMainBinding) getBinding()).ivReminder2;
            r0_2.I(imageView3);
            View view9 = ((ActivityMainBinding) getBinding()).ivSetting2;
            view9.setVisibility(4);
        } else if (Intrinsics.areEqual(linearLayout, ((ActivityMainBinding) getBinding()).llSetting)) {
            ((ActivityMainBinding) getBinding()).ivHome.setImageResource(R.drawable.ic_home_unsl);
            ((ActivityMainBinding) getBinding()).ivStatistics.setImageResource(R.drawable.ic_statistics_unsl);
            ((ActivityMainBinding) getBinding()).ivReminder.setImageResource(R.drawable.ic_reminder_unsl);
            ((ActivityMainBinding) getBinding()).ivSetting.setImageResource(R.drawable.ic_setting_sl);
            ((ActivityMainBinding) getBinding()).tvHome.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvStatistics.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvReminder.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvSetting.setTextColor(ContextCompat.getColor(this, R.color.color_app));
            View view10 = ((ActivityMainBinding) getBinding()).ivHome2;
            view10.setVisibility(4);
            View view11 = ((ActivityMainBinding) getBinding()).ivStatistics2;
            view11.setVisibility(4);
            View view12 = ((ActivityMainBinding) getBinding()).ivReminder2;
            view12.setVisibility(4);
            ImageView imageView4 = ((ActivityMainBinding) getBinding()).ivSetting2;
            r0_2.I(imageView4);
        }
    }

    /**
     * The banner is shown only when consent has been obtained and the "collapse_banner" flag is
     * true; in every other case the container is hidden.
     */
    public final void loadBanner() {
        AdView adView;
        FrameLayout frameLayout = ((ActivityMainBinding) getBinding()).frBanner;
        if (AdsConsentManager.getConsentResult(this)) {
            SharedPreferences sharedPreferences = getSharedPreferences("data", 0);
            sharedPreferences.edit();
            if (getSharedPreferences(getPackageName(), 0).getBoolean("collapse_banner", false)) {
                // The previous AdView is destroyed before a new one replaces it, so repeated loads
                // do not keep old banners alive.
                if (!(this.adView == null || (adView = this.adView) == null)) {
                    adView.destroy();
                }
                // Old children are removed before the placeholder layout is added, so repeated
                // calls do not stack layouts.
                frameLayout.removeAllViews();
                frameLayout.addView(LayoutInflater.from(this).inflate(com.welvora.ads.R.layout.layout_banner, null));
                // 0 is View.VISIBLE.
                frameLayout.setVisibility(0);
                // The banner ids are looked up under the same "collapse_banner" name used for the
                // flag; "bottom" anchors the collapsible banner to the screen's lower edge.
                this.adView = Admob.getInstance().loadCollapsibleBannerFloorWithReload(this, AdmobApi.getInstance().getListIDByName("collapse_banner"), "bottom", new SplashBannerCallBack(frameLayout, 0));
                return;
            }
        }
        // 8 is View.GONE, so a hidden banner takes no space and the fragment container can use it.
        frameLayout.setVisibility(8);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onRestart runs only when returning from the stopped state, never on first creation, so
        // the first banner load must happen elsewhere.
        if (this.needsBannerReload) {
            loadBanner();
        }
    }

    /**
     * Puts the given fragment into fragmentContainerView with a new transaction on the support
     * fragment manager.
     */
    public final void showFragment(BaseFragment baseFragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        backStackRecord.replace(R.id.fragmentContainerView, baseFragment, null);
        backStackRecord.commit();
    }

    public final void showHomeTab() {
        // Skipped when a HomeFragment is already shown, so tapping the active tab does not
        // recreate it or lose its state.
        if (!(getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView) instanceof HomeFragment)) {
            showFragment(new HomeFragment());
            FrameLayout frameLayout = ((ActivityMainBinding) getBinding()).frBanner;
            r0_2.l(frameLayout);
        }
    }

    /**
     * Unlike showHomeTab, this highlights its own tab first, so callers do not need to call
     * updateNavigation.
     */
    public final void showReminderTab() {
        LinearLayout linearLayout = ((ActivityMainBinding) getBinding()).llReminder;
        updateNavigation(linearLayout);
        // Skipped when a ReminderFragment is already shown, so reselecting the tab keeps the
        // existing fragment.
        if (!(getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView) instanceof ReminderFragment)) {
            showFragment(new ReminderFragment());
            FrameLayout frameLayout = ((ActivityMainBinding) getBinding()).frBanner;
            r0_2.l(frameLayout);
        }
    }
}
