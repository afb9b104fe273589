/*
 * One-argument lambda bound to a MainActivity; its index, fixed at construction, chooses what
 * invoke does. Index 0 checks the notification permission again through the activity's
 * PermissionChecker and, when granted, marks the reminder item and opens the reminder tab, first
 * sending the user to the exact-alarm settings screen on Android 12 and later if exact alarms are
 * not allowed. Any other index goes to handleClick, which logs an analytics event, highlights the
 * tapped navigation item and swaps the tab or fragment. Only the settings branch sets
 * needsBannerReload to true.
 */
package app.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewHelpers;

import app.ads.AdsHelper;
import app.dialogs.PermissionDialog;
import app.settings.SettingsFragment;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import calendar.StatisticsFragment;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.feature.main.MainActivity;

import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import permission.PermissionChecker;


// Index 0 handles the notification permission result, the others the bottom navigation clicks.
public final class MainActivityHandler extends Lambda implements Function1 {
    public final int index;
    public final MainActivity activity;

    public MainActivityHandler(MainActivity activity, int index) {
        // Arity 1, matching Function1; only index 0 reads the argument.
        super(1);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        // Every path returns Unit.
        Unit unit = Unit.INSTANCE;
        switch(this.index) {
            case 0:
                ((Boolean)p).booleanValue();
                MainActivity mainActivity = this.activity;
                // getValue reads the activity's permissionChecker holder; the checker's activity
                // field can be null.
                Activity checkerActivity = ((PermissionChecker)mainActivity.permissionChecker.getValue()).activity;
                // If the checker has no activity,
                // nothing happens and no tab changes.
                if(checkerActivity != null && ContextCompat.checkSelfPermission(checkerActivity, mainActivity.notificationPermission) == PackageManager.PERMISSION_GRANTED) {
                    LinearLayout linearLayout = ((ActivityMainBinding)mainActivity.getBinding()).llReminder;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "llReminder");
                    mainActivity.updateNavigation(linearLayout);
                    AlarmManager alarmManager = ContextCompat.getSystemService(mainActivity, AlarmManager.class);
                    boolean canScheduleExact = true;
                    // canScheduleExactAlarms exists from API 31 (S); on older releases, or with no
                    // AlarmManager, the reminder tab opens at once.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager != null) {
                        if(!alarmManager.canScheduleExactAlarms()) {
                            canScheduleExact = false;
                        }
                        if(!canScheduleExact) {
                            AdsHelper.register(mainActivity);
                            Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                            // Returns before showReminderTab, so the tab is not opened here; what
                            // follows depends on exactAlarmSettingsLauncher's result callback.
                            mainActivity.exactAlarmSettingsLauncher.launch(intent);
                            Log.d("rrrrrrrrrr", "callPermission: ");
                            return unit;
                        }
                    }
                    mainActivity.showReminderTab();
                }
                return unit;
            default:
                // Indices 1 to 3 have their own cases; 4 or any other value falls to the settings
                // branch.
                handleClick();
                return unit;
        }
    }

    public final void handleClick() {
        MainActivity mainActivity = this.activity;
        switch(this.index) {
            case 1: 
                ViewHelpers.logEvent(mainActivity, "home_click");
                LinearLayout linearLayout = ((ActivityMainBinding)mainActivity.getBinding()).llHome;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "llHome");
                mainActivity.updateNavigation(linearLayout);
                mainActivity.showHomeTab();
                mainActivity.needsBannerReload = false;
                return;
            case 2: 
                ViewHelpers.logEvent(mainActivity, "statistics_click");
                LinearLayout linearLayout2 = ((ActivityMainBinding)mainActivity.getBinding()).llStatistics;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "llStatistics");
                mainActivity.updateNavigation(linearLayout2);
                // Replaces the fragment only when the container does not already show statistics,
                // so a repeat tap keeps the current instance and leaves the banner as it is.
                if(!(mainActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView) instanceof StatisticsFragment)) {
                    StatisticsFragment fragment = new StatisticsFragment();
                    mainActivity.showFragment(fragment);
                    FrameLayout frameLayout = ((ActivityMainBinding)mainActivity.getBinding()).frBanner;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "frBanner");
                    ViewHelpers.hide(frameLayout);
                }
                mainActivity.needsBannerReload = false;
                return;
            case 3: 
                ViewHelpers.logEvent(mainActivity, "reminder_click");
                // Android 13 (TIRAMISU) added the runtime notification permission; on older
                // releases the reminder tab opens without asking.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionChecker permissionChecker = (PermissionChecker)mainActivity.permissionChecker.getValue();
                    String permission = mainActivity.notificationPermission;
                    Intrinsics.checkNotNullParameter(permission, "permission");
                    Activity checkerActivity = permissionChecker.activity;
                    // If the checker has an activity and no rationale is due, the permission
                    // request starts. Otherwise, including a null activity, PermissionDialog is
                    // shown.
                    if(checkerActivity != null && !ActivityCompat.shouldShowRequestPermissionRationale(checkerActivity, permission)) {
                        // The outcome arrives through notificationPermissionLauncher's callback;
                        // the tab is not switched here.
                        mainActivity.notificationPermissionLauncher.launch(permission);
                    }
                    else {
                        // UnitProvider.INSTANCE is passed as the dialog's zero-argument callback,
                        // which returns Unit and does nothing.
                        PermissionDialog dialogFragment = new PermissionDialog(UnitProvider.INSTANCE);
                        dialogFragment.show(mainActivity.getSupportFragmentManager(), "PermissionFragmentDialog");
                        Log.d("zzzzz", "1");
                    }
                }
                else {
                    int defaultTab = MainActivity.DEFAULT_STATE;
                    mainActivity.showReminderTab();
                    mainActivity.needsBannerReload = false;
                }
                return;
            default: 
                ViewHelpers.logEvent(mainActivity, "setting_click");
                LinearLayout linearLayout3 = ((ActivityMainBinding)mainActivity.getBinding()).llSetting;
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "llSetting");
                mainActivity.updateNavigation(linearLayout3);
                // Same single-instance check as statistics; loadBanner runs only when a new
                // SettingsFragment is shown, while the flag is set true on every settings tap.
                if(!(mainActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView) instanceof SettingsFragment)) {
                    mainActivity.showFragment(new SettingsFragment());
                    mainActivity.loadBanner();
                }
                mainActivity.needsBannerReload = true;
                return;
        }
    }
}
