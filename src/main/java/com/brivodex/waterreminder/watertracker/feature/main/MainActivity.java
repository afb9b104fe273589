/*
 * Hosts the main screen: a fragment container, a four-tab bottom bar and an optional collapsible
 * banner ad. Activity-result launchers are registered in the constructor, before the activity
 * starts. createBinding builds the view binding, initViews prepares the database and opens the
 * home tab, and setupData wires back handling and the tab clicks to MainActivityHandler.
 * updateNavigation restyles the bar for one tab and showFragment swaps the container's fragment.
 * loadBanner shows or hides the banner based on ad consent and a stored flag, and onRestart reruns
 * it while needsBannerReload is set.
 */
package com.brivodex.waterreminder.watertracker.feature.main;

import android.content.Context;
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
import androidx.fragment.app.FragmentTransaction;
import app.ui2.BackPressCallback;
import androidx.lifecycle.ViewHelpers;

import callback.ActivityResultHandler;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.welvora.ads.service.AdmobApi;
import com.welvora.ads.util.Admob;
import com.welvora.ads.util.AdsConsentManager;
import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;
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

public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    /**
     * Banner currently inside frBanner; loadBanner destroys it before loading a replacement, so
     * only one banner view is live at a time.
     */
    public AdView adView;
    /**
     * While true, onRestart calls loadBanner; it defaults to false.
     */
    public boolean needsBannerReload;
    /**
     * Built on first access by MainActivityFactory variant 0, not when the activity is
     * constructed.
     */
    public final Lazy permissionChecker;
    /**
     * Starts another activity and passes its result to ActivityResultHandler variant 10.
     */
    public final ActivityResultLauncher exactAlarmSettingsLauncher;
    /**
     * Requests one runtime permission; the granted flag reaches MainActivityHandler variant 0
     * through a CallbackListener.
     */
    public final ActivityResultLauncher notificationPermissionLauncher;
    /**
     * The Android runtime permission for posting notifications.
     */
    public final String notificationPermission;

    static {
        DEFAULT_STATE = 0;
    }

    public MainActivity() {
        LazyKt.lazy(new MainActivityFactory(this, 1));
        // LazyKt.lazy defers running the factory until the value is first read.
        permissionChecker = LazyKt.lazy(new MainActivityFactory(this, 0));
        // Launchers are registered during construction because AndroidX requires
        // registerForActivityResult to be called before the activity reaches STARTED; a later call
        // throws IllegalStateException.
        this.exactAlarmSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 10));
        MainActivityHandler mainActivityHandler = new MainActivityHandler(this, 0);
        this.notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallbackListener(2, mainActivityHandler));
        this.notificationPermission = "android.permission.POST_NOTIFICATIONS";
    }

    @Override
    public final void initViews() {
        // The database helper is initialised before the first fragment is put into the container.
        DatabaseHelper.init(this);
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionCallback(this, 0));
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionCallback(this, 1));
        // showHomeTab does not restyle the bar itself, unlike showReminderTab, so the home tab is
        // highlighted here first.
        updateNavigation(((ActivityMainBinding) getBinding()).llHome);
        showHomeTab();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each view is looked up in turn so that a missing one can be reported by its id
        int missingId = R.id.fr_banner;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fr_banner);
        if (frameLayout != null) {
            missingId = R.id.fragmentContainerView;
            // The container and ll_bottom_nav must exist but are not kept in the binding;
            // fragments are later placed by the container's id.
            if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragmentContainerView) != null) {
                missingId = R.id.iv_home;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_home);
                if (imageView != null) {
                    missingId = R.id.iv_home2;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_home2);
                    if (imageView2 != null) {
                        missingId = R.id.iv_reminder;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_reminder);
                        if (imageView3 != null) {
                            missingId = R.id.iv_reminder2;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_reminder2);
                            if (imageView4 != null) {
                                missingId = R.id.iv_setting;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_setting);
                                if (imageView5 != null) {
                                    missingId = R.id.iv_setting2;
                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_setting2);
                                    if (imageView6 != null) {
                                        missingId = R.id.iv_statistics;
                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_statistics);
                                        if (imageView7 != null) {
                                            missingId = R.id.iv_statistics2;
                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_statistics2);
                                            if (imageView8 != null) {
                                                missingId = R.id.ll_bottom_nav;
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom_nav) != null) {
                                                    missingId = R.id.ll_home;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_home);
                                                    if (linearLayout != null) {
                                                        missingId = R.id.ll_reminder;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                R.id.ll_reminder);
                                                        if (linearLayout2 != null) {
                                                            missingId = R.id.ll_setting;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.ll_setting);
                                                            if (linearLayout3 != null) {
                                                                missingId = R.id.ll_statistics;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.ll_statistics);
                                                                if (linearLayout4 != null) {
                                                                    missingId = R.id.tv_home;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tv_home);
                                                                    if (textView != null) {
                                                                        missingId = R.id.tv_reminder;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tv_reminder);
                                                                        if (textView2 != null) {
                                                                            missingId = R.id.tv_setting;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tv_setting);
                                                                            if (textView3 != null) {
                                                                                missingId = R.id.tv_statistics;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.tv_statistics);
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
        // missingId holds the id of the first view that was not found, giving a precise failure
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupData() {
        // Added with this activity as lifecycle owner, so the dispatcher uses the callback only
        // while the activity is at least STARTED and removes it when the activity is destroyed.
        BackPressCallback backPressedCallback = new BackPressCallback(this, 3);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // Each tab row gets its own MainActivityHandler variant, 1 to 4 for home, statistics,
        // reminder and settings in that order.
        ViewHelpers.setOnClick(((ActivityMainBinding) getBinding()).llHome, new MainActivityHandler(this, 1));
        ViewHelpers.setOnClick(((ActivityMainBinding) getBinding()).llStatistics, new MainActivityHandler(this, 2));
        ViewHelpers.setOnClick(((ActivityMainBinding) getBinding()).llReminder, new MainActivityHandler(this, 3));
        ViewHelpers.setOnClick(((ActivityMainBinding) getBinding()).llSetting, new MainActivityHandler(this, 4));
    }

    // Highlights the tab whose layout was passed and dims the others
    public final void updateNavigation(LinearLayout linearLayout) {
        // Tabs are matched by View identity, since View does not override equals; a layout that is
        // none of the four tabs leaves the bar unchanged.
        if (Intrinsics.areEqual(linearLayout, ((ActivityMainBinding) getBinding()).llHome)) {
            ((ActivityMainBinding) getBinding()).ivHome.setImageResource(R.drawable.ic_home_sl);
            ((ActivityMainBinding) getBinding()).ivStatistics.setImageResource(R.drawable.ic_statistics_unsl);
            ((ActivityMainBinding) getBinding()).ivReminder.setImageResource(R.drawable.ic_reminder_unsl);
            ((ActivityMainBinding) getBinding()).ivSetting.setImageResource(R.drawable.ic_setting_unsl);
            ((ActivityMainBinding) getBinding()).tvHome.setTextColor(ContextCompat.getColor(this, R.color.color_app));
            ((ActivityMainBinding) getBinding()).tvStatistics.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvReminder.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvSetting.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            // The chosen tab gets its _sl icon, the app colour for its label and a visible
            // indicator; the others get _unsl icons and grey labels.
            ViewHelpers.show(((ActivityMainBinding) getBinding()).ivHome2);
            // Hidden indicators are INVISIBLE and keep their space, so the bar does not shift when
            // the selection moves.
            ((ActivityMainBinding) getBinding()).ivStatistics2.setVisibility(View.INVISIBLE);
            ((ActivityMainBinding) getBinding()).ivReminder2.setVisibility(View.INVISIBLE);
            ((ActivityMainBinding) getBinding()).ivSetting2.setVisibility(View.INVISIBLE);
        } else if (Intrinsics.areEqual(linearLayout, ((ActivityMainBinding) getBinding()).llStatistics)) {
            ((ActivityMainBinding) getBinding()).ivHome.setImageResource(R.drawable.ic_home_unsl);
            ((ActivityMainBinding) getBinding()).ivStatistics.setImageResource(R.drawable.ic_statistics_sl);
            ((ActivityMainBinding) getBinding()).ivReminder.setImageResource(R.drawable.ic_reminder_unsl);
            ((ActivityMainBinding) getBinding()).ivSetting.setImageResource(R.drawable.ic_setting_unsl);
            ((ActivityMainBinding) getBinding()).tvHome.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvStatistics.setTextColor(ContextCompat.getColor(this, R.color.color_app));
            ((ActivityMainBinding) getBinding()).tvReminder.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvSetting.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).ivHome2.setVisibility(View.INVISIBLE);
            // Example: passing llStatistics sets ic_statistics_sl, colours tvStatistics with
            // color_app, shows ivStatistics2 and makes the other three indicators INVISIBLE.
            ViewHelpers.show(((ActivityMainBinding) getBinding()).ivStatistics2);
            ((ActivityMainBinding) getBinding()).ivReminder2.setVisibility(View.INVISIBLE);
            ((ActivityMainBinding) getBinding()).ivSetting2.setVisibility(View.INVISIBLE);
        } else if (Intrinsics.areEqual(linearLayout, ((ActivityMainBinding) getBinding()).llReminder)) {
            ((ActivityMainBinding) getBinding()).ivHome.setImageResource(R.drawable.ic_home_unsl);
            ((ActivityMainBinding) getBinding()).ivStatistics.setImageResource(R.drawable.ic_statistics_unsl);
            ((ActivityMainBinding) getBinding()).ivReminder.setImageResource(R.drawable.ic_reminder_sl);
            ((ActivityMainBinding) getBinding()).ivSetting.setImageResource(R.drawable.ic_setting_unsl);
            ((ActivityMainBinding) getBinding()).tvHome.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvStatistics.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvReminder.setTextColor(ContextCompat.getColor(this, R.color.color_app));
            ((ActivityMainBinding) getBinding()).tvSetting.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).ivHome2.setVisibility(View.INVISIBLE);
            ((ActivityMainBinding) getBinding()).ivStatistics2.setVisibility(View.INVISIBLE);
            ViewHelpers.show(((ActivityMainBinding) getBinding()).ivReminder2);
            ((ActivityMainBinding) getBinding()).ivSetting2.setVisibility(View.INVISIBLE);
        } else if (Intrinsics.areEqual(linearLayout, ((ActivityMainBinding) getBinding()).llSetting)) {
            ((ActivityMainBinding) getBinding()).ivHome.setImageResource(R.drawable.ic_home_unsl);
            ((ActivityMainBinding) getBinding()).ivStatistics.setImageResource(R.drawable.ic_statistics_unsl);
            ((ActivityMainBinding) getBinding()).ivReminder.setImageResource(R.drawable.ic_reminder_unsl);
            ((ActivityMainBinding) getBinding()).ivSetting.setImageResource(R.drawable.ic_setting_sl);
            ((ActivityMainBinding) getBinding()).tvHome.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvStatistics.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvReminder.setTextColor(ContextCompat.getColor(this, R.color.color_8E8E93));
            ((ActivityMainBinding) getBinding()).tvSetting.setTextColor(ContextCompat.getColor(this, R.color.color_app));
            ((ActivityMainBinding) getBinding()).ivHome2.setVisibility(View.INVISIBLE);
            ((ActivityMainBinding) getBinding()).ivStatistics2.setVisibility(View.INVISIBLE);
            ((ActivityMainBinding) getBinding()).ivReminder2.setVisibility(View.INVISIBLE);
            ViewHelpers.show(((ActivityMainBinding) getBinding()).ivSetting2);
        }
    }

    public final void loadBanner() {
        FrameLayout frameLayout = ((ActivityMainBinding) getBinding()).frBanner;
        // The banner needs both a positive consent result and a true collapse_banner flag from the
        // package-named preferences; failing either, the frame is hidden.
        if (AdsConsentManager.getConsentResult(this)) {
            SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            if (getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean("collapse_banner", false)) {
                // The previous banner is destroyed first, so repeated calls such as those from
                // onRestart do not leave an old AdView running.
                if (this.adView != null) {
                    this.adView.destroy();
                }
                // The frame is emptied, given the banner layout inflated with no parent, and made
                // visible before the load starts.
                frameLayout.removeAllViews();
                frameLayout.addView(LayoutInflater.from(this).inflate(com.welvora.ads.R.layout.layout_banner, null));
                frameLayout.setVisibility(View.VISIBLE);
                // Loads a collapsible banner anchored at "bottom" using the ad unit ids listed
                // under collapse_banner. The returned AdView is kept so the next call can destroy
                // it, and the callback is handed the frame.
                this.adView = Admob.getInstance().loadCollapsibleBannerFloorWithReload(this, AdmobApi.getInstance().getListIDByName("collapse_banner"), "bottom", new SplashBannerCallBack(frameLayout, 0));
                // Returning here skips the GONE below, which applies only when consent or the flag
                // is missing.
                return;
            }
        }
        // A hidden banner is GONE, so it takes no space and the fragment container can use it.
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped, not on first launch, so
        // the banner is reloaded only then and only while the flag is set.
        if (this.needsBannerReload) {
            loadBanner();
        }
    }

    public final void showFragment(BaseFragment baseFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container holds and adds this one, with no tag.
        transaction.replace(R.id.fragmentContainerView, baseFragment, null);
        // commit schedules the change on the main thread instead of running it at once; calling it
        // after the activity's state has been saved throws IllegalStateException.
        transaction.commit();
    }

    public final void showHomeTab() {
        // The swap is skipped when home is already shown, so tapping the active tab does not
        // rebuild it. findFragmentById sees only executed transactions, so a commit still pending
        // is not counted.
        if (!(getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView) instanceof HomeFragment)) {
            showFragment(new HomeFragment());
            // The banner frame is hidden on every switch; loadBanner is the only path that makes
            // it visible again.
            ViewHelpers.hide(((ActivityMainBinding) getBinding()).frBanner);
        }
    }

    public final void showReminderTab() {
        // Unlike showHomeTab, the bar is restyled here even when the reminder tab is already
        // showing.
        updateNavigation(((ActivityMainBinding) getBinding()).llReminder);
        if (!(getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView) instanceof ReminderFragment)) {
            showFragment(new ReminderFragment());
            // As with home, switching to the reminder tab hides the banner frame.
            ViewHelpers.hide(((ActivityMainBinding) getBinding()).frBanner);
        }
    }
}
