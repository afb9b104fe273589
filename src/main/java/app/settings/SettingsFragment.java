package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewHelpers;

import com.bumptech.glide.Glide;
import com.brivodex.waterreminder.watertracker.R;
import com.google.android.material.card.MaterialCardView;

import app.ui2.BaseFragment;
import app.ui2.CallbackListener;
import app.ui2.TimeoutTimer;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

import databinding.ItemRepeatBinding;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import locale.AppLocale;

import app.language.LanguageItem;

import permission.PermissionList;

import prefs.AppPreferences;

import kotlin.text.StringsKt;

import prefs.PrefsHelper;

/**
 * Settings screen. It shows the stored profile, schedule, units and switches, and wires each row
 * to its action. All views come from the ItemRepeatBinding built in inflateBinding.
 */
public final class SettingsFragment extends BaseFragment<ItemRepeatBinding> {
    /**
     * Passed to getSharedPreferences, where 0 is Context.MODE_PRIVATE. Also used as the code for
     * ActivityContract, SettingsActions and the vibrate switch listener.
     */
    public static final int DEFAULT_FLAG = 0;
    public Uri cameraImageUri;
    /**
     * Matched in onActivityResult, where request code 2 takes the same path.
     */
    public final int galleryRequestCode = 1;
    /**
     * Assigned in onViewCreated, so it is null until the view exists.
     */
    public ActivityResultLauncher pickImageLauncher;
    public final ActivityResultLauncher permissionRequestLauncher;
    public final Lazy permissionLazy;
    public final Lazy prefsLazy;
    public final String[] requiredPermissions;
    public boolean waitingForPermission;

    /**
     * Launchers are registered while the fragment is being constructed, which AndroidX allows
     * before the fragment reaches the created state.
     */
    public SettingsFragment() {
        // Only the factory is stored here; the AppPreferences value is produced on the first
        // getPrefs call.
        this.prefsLazy = LazyKt.lazy(new FragmentUpdateAction(this, 3));
        ActivityResultContracts.GetContent activityContract = new ActivityResultContracts.GetContent();
        ActivityResultLauncher activityLauncher = registerForActivityResult(activityContract, new FragmentResultCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(activityLauncher, "registerForActivityResult(...)");
        this.permissionLazy = LazyKt.lazy(new FragmentUpdateAction(this, 2));
        SettingsActions callback = new SettingsActions(this, DEFAULT_FLAG);
        ActivityResultContracts.RequestMultiplePermissions permissionsContract = new ActivityResultContracts.RequestMultiplePermissions();
        ActivityResultLauncher launchPemissionRequest = registerForActivityResult(permissionsContract, new CallbackListener(3, callback));
        Intrinsics.checkNotNullExpressionValue(launchPemissionRequest, "registerForActivityResult(...)");
        this.permissionRequestLauncher = launchPemissionRequest;
        // Both branches build the same list on every API level: Permissions.PERMISSIONS with
        // CAMERA appended. For example, three entries become four, with CAMERA last.
        if (Build.VERSION.SDK_INT < 33) {
            String[] strArr = PermissionList.PERMISSIONS;
            Intrinsics.checkNotNullParameter(strArr, "<this>");
            // copyOf pads the extra last slot with null, and the next line fills it, so the
            // finished array holds no null.
            String[] strArrCopyOf = Arrays.copyOf(strArr, strArr.length + 1);
            strArrCopyOf[strArr.length] = "android.permission.CAMERA";
            this.requiredPermissions = strArrCopyOf;
            return;
        }
        String[] strArr2 = PermissionList.PERMISSIONS;
        Intrinsics.checkNotNullParameter(strArr2, "<this>");
        String[] strArrCopyOf2 = Arrays.copyOf(strArr2, strArr2.length + 1);
        strArrCopyOf2[strArr2.length] = "android.permission.CAMERA";
        this.requiredPermissions = strArrCopyOf2;
    }

    /**
     * Refreshes every summary row from preferences. It is called from initViews and from each
     * onResume, so it runs every time the screen returns and must tolerate running repeatedly.
     */
    public final void updateSummaries() {
        ((ItemRepeatBinding) getBinding()).tvName.setText(getPrefs().preferences.getString("set_name", ""));
        // Gender codes are 0 male, 1 female and 2 other. Any other code leaves tvGender showing
        // whatever it had before.
        int gender = getPrefs().getGender();
        if (gender != 0) {
            if (gender != 1) {
                if (gender == 2) {
                    ((ItemRepeatBinding) getBinding()).tvGender.setText(getString(R.string.other));
                }
            } else {
                ((ItemRepeatBinding) getBinding()).tvGender.setText(getString(R.string.female));
            }
        } else {
            ((ItemRepeatBinding) getBinding()).tvGender.setText(getString(R.string.male));
        }
        // Only the exact text "lbs" selects pounds. Any other unit, null included, is shown with
        // the kg string.
        if (Intrinsics.areEqual(getPrefs().getWeightUnit(), "lbs")) {
            ((ItemRepeatBinding) getBinding()).tvWeight.setText(getString(R.string.lbs, Integer.valueOf(getPrefs().getWeight())));
        } else {
            ((ItemRepeatBinding) getBinding()).tvWeight.setText(getString(R.string.kg, Integer.valueOf(getPrefs().getWeight())));
        }
        // 0 is light, 1 moderate and 2 very active. Other values leave tvLevel unchanged.
        int activityLevel = getPrefs().getActivityLevel();
        if (activityLevel != 0) {
            if (activityLevel != 1) {
                if (activityLevel == 2) {
                    ((ItemRepeatBinding) getBinding()).tvLevel.setText(getString(R.string.very_active));
                }
            } else {
                ((ItemRepeatBinding) getBinding()).tvLevel.setText(getString(R.string.moderately_active));
            }
        } else {
            ((ItemRepeatBinding) getBinding()).tvLevel.setText(getString(R.string.light_activity));
        }
        // 0 is hot, 1 temperate and 2 cold. Other values leave tvWeather unchanged.
        int weather = getPrefs().getWeather();
        if (weather != 0) {
            if (weather != 1) {
                if (weather == 2) {
                    ((ItemRepeatBinding) getBinding()).tvWeather.setText(getString(R.string.cold));
                }
            } else {
                ((ItemRepeatBinding) getBinding()).tvWeather.setText(getString(R.string.temperate));
            }
        } else {
            ((ItemRepeatBinding) getBinding()).tvWeather.setText(getString(R.string.hot));
        }
        // Times are stored as hour:minute:AM/PM
        String wakeupPeriod = (String) StringsKt.split(getPrefs().getWakeupTime(), new String[]{":"}, false, 0).get(2);
        // The stored time must split on ":" into at least three parts, or get(2) throws. An hour
        // part that is not a number makes parseInt throw NumberFormatException.
        int wakeupHour;
        // Converts to a 24-hour value: "7:30:AM" gives 7 and "7:30:PM" gives 19. A period other
        // than AM or PM gives 0.
        if (Intrinsics.areEqual(wakeupPeriod, "AM")) {
            wakeupHour = Integer.parseInt((String) StringsKt.split(getPrefs().getWakeupTime(), new String[]{":"}, false, 0).get(0)) % 12;
        } else if (Intrinsics.areEqual(wakeupPeriod, "PM")) {
            wakeupHour = Integer.parseInt((String) StringsKt.split(getPrefs().getWakeupTime(), new String[]{":"}, false, 0).get(0)) % 12 + 12;
        } else {
            wakeupHour = 0;
        }
        String bedPeriod = (String) StringsKt.split(getPrefs().getBedtime(), new String[]{":"}, false, 0).get(2);
        // Same conversion for bedtime, so "10:45:PM" gives 22.
        int bedHour;
        if (Intrinsics.areEqual(bedPeriod, "AM")) {
            bedHour = Integer.parseInt((String) StringsKt.split(getPrefs().getBedtime(), new String[]{":"}, false, 0).get(0)) % 12;
        } else if (Intrinsics.areEqual(bedPeriod, "PM")) {
            bedHour = Integer.parseInt((String) StringsKt.split(getPrefs().getBedtime(), new String[]{":"}, false, 0).get(0)) % 12 + 12;
        } else {
            bedHour = 0;
        }
        // Only hours below 10 get a leading "0". Hours of 10 and above are shown by
        // String.valueOf, so 19 stays "19".
        String wakeupHourText = wakeupHour < 10 ? "0" + wakeupHour : String.valueOf(wakeupHour);
        String bedHourText = bedHour < 10 ? "0" + bedHour : String.valueOf(bedHour);
        // Minutes are shown exactly as stored, with no conversion. The row has the form wake
        // hour:minute - bed hour:minute, so a bedtime of "10:30:PM" contributes 22 and "30".
        String wakeupMinute = (String) StringsKt.split(getPrefs().getWakeupTime(), new String[]{":"}, false, 0).get(1);
        ((ItemRepeatBinding) getBinding()).tvWakeupBed.setText(wakeupHourText + ":" + wakeupMinute + " - " + bedHourText + ":" + ((String) StringsKt.split(getPrefs().getBedtime(), new String[]{":"}, false, 0).get(1)));
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The capacity unit is read straight from the "data" file rather than through getPrefs;
        // mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", DEFAULT_FLAG);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        // Defaults to "ml" when unset. A value other than "ml" or "fl oz" leaves tvTarget
        // unchanged.
        String str3 = sharedPreferences.getString("unit_capacity", "ml");
        if (Intrinsics.areEqual(str3, "ml")) {
            ((ItemRepeatBinding) getBinding()).tvTarget.setText(getString(R.string.ml, Integer.valueOf(getPrefs().getTargetAmount())));
        } else if (Intrinsics.areEqual(str3, "fl oz")) {
            ((ItemRepeatBinding) getBinding()).tvTarget.setText(getString(R.string.oz, Integer.valueOf(getPrefs().getTargetAmount())));
        }
        ((ItemRepeatBinding) getBinding()).swVibrate.setChecked(getPrefs().preferences.getBoolean("vibrate", false));
        ((ItemRepeatBinding) getBinding()).swFlashlight.setChecked(getPrefs().preferences.getBoolean("flashlight", false));
        ((ItemRepeatBinding) getBinding()).swStopAlarm.setChecked(getPrefs().preferences.getBoolean("stopalarm", false));
        ItemRepeatBinding itemRepeatBinding = (ItemRepeatBinding) getBinding();
        // Finds the language whose code matches the saved language
        Iterator it = AppLocale.getLanguages().iterator();
        Object obj;
        // Linear search that stops at the first language whose code equals the saved KEY_LANGUAGE
        // value. obj is left null when nothing matches.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            LanguageItem languageItem = (LanguageItem) obj;
            Context contextRequireContext = requireContext();
            // The saved language code is read again on every pass through the loop.
            if (Intrinsics.areEqual(languageItem.languageCode, contextRequireContext == null ? "en" : PrefsHelper.getString(contextRequireContext, "data", 0, "KEY_LANGUAGE", ""))) {
                break;
            }
        }
        LanguageItem languageItem2 = (LanguageItem) obj;
        // With no match the label is set to null, which a TextView shows as empty text.
        itemRepeatBinding.tvLanguage.setText(languageItem2 != null ? languageItem2.name : null);
        ((ItemRepeatBinding) getBinding()).tvUnit.setText(getPrefs().getWeightUnit() + "," + getPrefs().preferences.getString("unit_capacity", "ml"));
    }

    /**
     * Every preference read in this class goes through the one AppPreferences held by prefsLazy.
     */
    public final AppPreferences getPrefs() {
        return (AppPreferences) this.prefsLazy.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is Activity.RESULT_OK. A cancelled pick or a missing Intent changes
        // nothing.
        if (requestCode == this.galleryRequestCode && resultCode == -1 && data != null) {
            SharedPreferences.Editor editor = getPrefs().editor;
            // String.valueOf stores the text "null" when the result carries no URI.
            editor.putString("avatar", String.valueOf(data.getData()));
            // apply writes to disk in the background, but the in-memory value is visible at once,
            // so a later initViews reads the new avatar.
            editor.apply();
            ImageView imageView = ((ItemRepeatBinding) getBinding()).ivAvatar;
            if (imageView != null) {
                // Shows the picked image immediately; the Glide load below replaces it once it
                // finishes.
                imageView.setImageURI(data.getData());
            }
            Glide.with(this).load(data.getData()).into(((ItemRepeatBinding) getBinding()).ivAvatar);
        }
        // Request code 2 stores and shows the avatar exactly as galleryRequestCode does.
        if (requestCode == 2 && resultCode == -1 && data != null) {
            SharedPreferences.Editor editor2 = getPrefs().editor;
            editor2.putString("avatar", String.valueOf(data.getData()));
            editor2.apply();
            ImageView imageView2 = ((ItemRepeatBinding) getBinding()).ivAvatar;
            if (imageView2 != null) {
                imageView2.setImageURI(data.getData());
            }
            Glide.with(this).load(data.getData()).into(((ItemRepeatBinding) getBinding()).ivAvatar);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Summaries are refreshed on every resume so that changes made from the row actions or
        // from other screens show up.
        updateSummaries();
        // Repeats the is_rated check from initViews, so a rating flag set while the screen was
        // away takes effect on return.
        if (getPrefs().preferences.getBoolean("is_rated", false)) {
            LinearLayout llRate = ((ItemRepeatBinding) getBinding()).llRate;
            Intrinsics.checkNotNullExpressionValue(llRate, "llRate");
            ViewHelpers.hide(llRate);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Registered again every time the view is created, and the new launcher replaces the
        // previous one in pickImageLauncher.
        ActivityResultLauncher activityResultLauncherRegister = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FragmentResultCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(activityResultLauncherRegister, "registerForActivityResult(...)");
        this.pickImageLauncher = activityResultLauncherRegister;
        new TimeoutTimer(1);
    }

    @Override // base.BaseFragment
    public final ItemRepeatBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and attachToRoot set to false, so the root is returned
        // unattached for the caller to place.
        View viewInflate = getLayoutInflater().inflate(com.brivodex.waterreminder.watertracker.R.layout.fragment_settings, (ViewGroup) null, false);
        int i = com.brivodex.waterreminder.watertracker.R.id.avatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.avatar);
        if (imageView != null) {
            i = com.brivodex.waterreminder.watertracker.R.id.imageView7;
            // Views that are tested but not kept are still required. Removing one from the layout
            // makes inflation throw.
            if (((ImageView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.imageView7)) != null) {
                i = com.brivodex.waterreminder.watertracker.R.id.iv_camera;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.iv_camera);
                if (imageView2 != null) {
                    i = com.brivodex.waterreminder.watertracker.R.id.iv_gender;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.iv_gender);
                    if (linearLayout != null) {
                        i = com.brivodex.waterreminder.watertracker.R.id.iv_lang;
                        if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.iv_lang)) != null) {
                            i = com.brivodex.waterreminder.watertracker.R.id.iv_level;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.iv_level);
                            if (linearLayout2 != null) {
                                i = com.brivodex.waterreminder.watertracker.R.id.iv_rename;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.iv_rename);
                                if (imageView3 != null) {
                                    i = com.brivodex.waterreminder.watertracker.R.id.iv_target;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.iv_target);
                                    if (linearLayout3 != null) {
                                        i = com.brivodex.waterreminder.watertracker.R.id.iv_tips;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.iv_tips);
                                        if (imageView4 != null) {
                                            i = com.brivodex.waterreminder.watertracker.R.id.iv_unit;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.iv_unit);
                                            if (linearLayout4 != null) {
                                                i = com.brivodex.waterreminder.watertracker.R.id.iv_wakeup_bed;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.iv_wakeup_bed);
                                                if (linearLayout5 != null) {
                                                    i = com.brivodex.waterreminder.watertracker.R.id.iv_weather;
                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.iv_weather);
                                                    if (linearLayout6 != null) {
                                                        i = com.brivodex.waterreminder.watertracker.R.id.iv_weight;
                                                        LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.iv_weight);
                                                        if (linearLayout7 != null) {
                                                            i = com.brivodex.waterreminder.watertracker.R.id.linearLayout6;
                                                            if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.linearLayout6)) != null) {
                                                                i = com.brivodex.waterreminder.watertracker.R.id.linearLayout7;
                                                                if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.linearLayout7)) != null) {
                                                                    i = com.brivodex.waterreminder.watertracker.R.id.linearLayout8;
                                                                    if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.linearLayout8)) != null) {
                                                                        i = com.brivodex.waterreminder.watertracker.R.id.ll_lang_setting;
                                                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.ll_lang_setting);
                                                                        if (linearLayout8 != null) {
                                                                            i = com.brivodex.waterreminder.watertracker.R.id.ll_policy;
                                                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.ll_policy);
                                                                            if (linearLayout9 != null) {
                                                                                i = com.brivodex.waterreminder.watertracker.R.id.ll_rate;
                                                                                LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.ll_rate);
                                                                                if (linearLayout10 != null) {
                                                                                    i = com.brivodex.waterreminder.watertracker.R.id.ll_share;
                                                                                    LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.ll_share);
                                                                                    if (linearLayout11 != null) {
                                                                                        i = com.brivodex.waterreminder.watertracker.R.id.materialCardView3;
                                                                                        if (((MaterialCardView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.materialCardView3)) != null) {
                                                                                            i = com.brivodex.waterreminder.watertracker.R.id.sw_flashlight;
                                                                                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.sw_flashlight);
                                                                                            if (switchCompat != null) {
                                                                                                i = com.brivodex.waterreminder.watertracker.R.id.sw_stop_alarm;
                                                                                                SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.sw_stop_alarm);
                                                                                                if (switchCompat2 != null) {
                                                                                                    i = com.brivodex.waterreminder.watertracker.R.id.sw_vibrate;
                                                                                                    SwitchCompat switchCompat3 = (SwitchCompat) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.sw_vibrate);
                                                                                                    if (switchCompat3 != null) {
                                                                                                        i = com.brivodex.waterreminder.watertracker.R.id.textView9;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.textView9)) != null) {
                                                                                                            i = com.brivodex.waterreminder.watertracker.R.id.tv_;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.tv_)) != null) {
                                                                                                                i = com.brivodex.waterreminder.watertracker.R.id.tv_flashlight;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.tv_flashlight)) != null) {
                                                                                                                    i = com.brivodex.waterreminder.watertracker.R.id.tv_gender;
                                                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.tv_gender);
                                                                                                                    if (textView != null) {
                                                                                                                        i = com.brivodex.waterreminder.watertracker.R.id.tv_language;
                                                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.tv_language);
                                                                                                                        if (textView2 != null) {
                                                                                                                            i = com.brivodex.waterreminder.watertracker.R.id.tv_level;
                                                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.tv_level);
                                                                                                                            if (textView3 != null) {
                                                                                                                                i = com.brivodex.waterreminder.watertracker.R.id.tv_name;
                                                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.tv_name);
                                                                                                                                if (textView4 != null) {
                                                                                                                                    i = com.brivodex.waterreminder.watertracker.R.id.tv_stop;
                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.tv_stop)) != null) {
                                                                                                                                        i = com.brivodex.waterreminder.watertracker.R.id.tv_target;
                                                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.tv_target);
                                                                                                                                        if (textView5 != null) {
                                                                                                                                            i = com.brivodex.waterreminder.watertracker.R.id.tv_unit;
                                                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.tv_unit);
                                                                                                                                            if (textView6 != null) {
                                                                                                                                                i = com.brivodex.waterreminder.watertracker.R.id.tv_wakeup_bed;
                                                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.tv_wakeup_bed);
                                                                                                                                                if (textView7 != null) {
                                                                                                                                                    i = com.brivodex.waterreminder.watertracker.R.id.tv_weather;
                                                                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.tv_weather);
                                                                                                                                                    if (textView8 != null) {
                                                                                                                                                        i = com.brivodex.waterreminder.watertracker.R.id.tv_weight;
                                                                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate, com.brivodex.waterreminder.watertracker.R.id.tv_weight);
                                                                                                                                                        if (textView9 != null) {
                                                                                                                                                            // The layout root must be a ConstraintLayout or the
                                                                                                                                                            // cast throws ClassCastException. The arguments
                                                                                                                                                            // follow the order the ItemRepeatBinding constructor
                                                                                                                                                            // expects.
                                                                                                                                                            return new ItemRepeatBinding((ConstraintLayout) viewInflate, imageView, imageView2, linearLayout, linearLayout2, imageView3, linearLayout3, imageView4, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, switchCompat, switchCompat2, switchCompat3, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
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
        // Reached only when a lookup returned null. getResourceName turns i into its
        // package:type/name form for the message.
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    @Override // base.BaseFragment
    public final void initData() {
        ImageView ivTips = ((ItemRepeatBinding) getBinding()).ivTips;
        Intrinsics.checkNotNullExpressionValue(ivTips, "ivTips");
        ViewHelpers.setOnClick(ivTips, new SettingsActions(this, 6));
        ImageView ivRename = ((ItemRepeatBinding) getBinding()).ivRename;
        Intrinsics.checkNotNullExpressionValue(ivRename, "ivRename");
        ViewHelpers.setOnClick(ivRename, new SettingsActions(this, 8));
        LinearLayout ivTarget = ((ItemRepeatBinding) getBinding()).ivTarget;
        Intrinsics.checkNotNullExpressionValue(ivTarget, "ivTarget");
        ViewHelpers.setOnClick(ivTarget, new SettingsActions(this, 10));
        LinearLayout ivGender = ((ItemRepeatBinding) getBinding()).ivGender;
        Intrinsics.checkNotNullExpressionValue(ivGender, "ivGender");
        ViewHelpers.setOnClick(ivGender, new SettingsActions(this, 11));
        LinearLayout ivLevel = ((ItemRepeatBinding) getBinding()).ivLevel;
        Intrinsics.checkNotNullExpressionValue(ivLevel, "ivLevel");
        ViewHelpers.setOnClick(ivLevel, new SettingsActions(this, 12));
        LinearLayout ivWeather = ((ItemRepeatBinding) getBinding()).ivWeather;
        Intrinsics.checkNotNullExpressionValue(ivWeather, "ivWeather");
        ViewHelpers.setOnClick(ivWeather, new SettingsActions(this, 13));
        LinearLayout ivWeight = ((ItemRepeatBinding) getBinding()).ivWeight;
        Intrinsics.checkNotNullExpressionValue(ivWeight, "ivWeight");
        ViewHelpers.setOnClick(ivWeight, new SettingsActions(this, 15));
        LinearLayout ivWakeupBed = ((ItemRepeatBinding) getBinding()).ivWakeupBed;
        Intrinsics.checkNotNullExpressionValue(ivWakeupBed, "ivWakeupBed");
        ViewHelpers.setOnClick(ivWakeupBed, new SettingsActions(this, 16));
        ImageView ivCamera = ((ItemRepeatBinding) getBinding()).ivCamera;
        Intrinsics.checkNotNullExpressionValue(ivCamera, "ivCamera");
        ViewHelpers.setOnClick(ivCamera, new SettingsActions(this, 17));
        LinearLayout ivUnit = ((ItemRepeatBinding) getBinding()).ivUnit;
        Intrinsics.checkNotNullExpressionValue(ivUnit, "ivUnit");
        ViewHelpers.setOnClick(ivUnit, new SettingsActions(this, 1));
        ((ItemRepeatBinding) getBinding()).swVibrate.setOnCheckedChangeListener(new SettingsCheckListener(this, DEFAULT_FLAG));
        ((ItemRepeatBinding) getBinding()).swFlashlight.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
        ((ItemRepeatBinding) getBinding()).swStopAlarm.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
        LinearLayout llLangSetting = ((ItemRepeatBinding) getBinding()).llLangSetting;
        Intrinsics.checkNotNullExpressionValue(llLangSetting, "llLangSetting");
        ViewHelpers.setOnClick(llLangSetting, new SettingsActions(this, 2));
        LinearLayout llRate = ((ItemRepeatBinding) getBinding()).llRate;
        Intrinsics.checkNotNullExpressionValue(llRate, "llRate");
        ViewHelpers.setOnClick(llRate, new SettingsActions(this, 3));
        LinearLayout llShare = ((ItemRepeatBinding) getBinding()).llShare;
        Intrinsics.checkNotNullExpressionValue(llShare, "llShare");
        ViewHelpers.setOnClick(llShare, new SettingsActions(this, 4));
        LinearLayout llPolicy = ((ItemRepeatBinding) getBinding()).llPolicy;
        Intrinsics.checkNotNullExpressionValue(llPolicy, "llPolicy");
        ViewHelpers.setOnClick(llPolicy, new SettingsActions(this, 5));
    }

    @Override // base.BaseFragment
    public final void initViews() {
        // Same check as in onResume, so the rate row is handled on first display too.
        if (getPrefs().preferences.getBoolean("is_rated", false)) {
            LinearLayout llRate = ((ItemRepeatBinding) getBinding()).llRate;
            Intrinsics.checkNotNullExpressionValue(llRate, "llRate");
            ViewHelpers.hide(llRate);
        }
        // An empty avatar value means none has been picked, and the gender icon is shown instead.
        // A gender outside 0 to 2 leaves the layout's own image.
        if (Intrinsics.areEqual(getPrefs().preferences.getString("avatar", ""), "")) {
            int gender = getPrefs().getGender();
            if (gender != 0) {
                if (gender != 1) {
                    if (gender == 2) {
                        ((ItemRepeatBinding) getBinding()).ivAvatar.setImageResource(com.brivodex.waterreminder.watertracker.R.drawable.ic_other);
                    }
                } else {
                    ((ItemRepeatBinding) getBinding()).ivAvatar.setImageResource(com.brivodex.waterreminder.watertracker.R.drawable.ic_female);
                }
            } else {
                ((ItemRepeatBinding) getBinding()).ivAvatar.setImageResource(com.brivodex.waterreminder.watertracker.R.drawable.ic_male);
            }
        } else {
            // Any non-empty stored text is parsed as a URI and shown directly.
            String avatar = getPrefs().preferences.getString("avatar", "");
            ((ItemRepeatBinding) getBinding()).ivAvatar.setImageURI(avatar != null ? Uri.parse(avatar) : null);
        }
        updateSummaries();
    }

    /**
     * Creates an empty .jpg under the app's external Pictures folder. The name is a fixed prefix
     * plus a yyyyMMdd_HHmmss stamp of 15 characters. createTempFile adds random digits before
     * ".jpg", so two calls within the same second still get different files.
     */
    public final File createImageFile() throws IOException {
        try {
            String strFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
            String strConcat = "fuck_".concat(strFormat);
            Context context = getContext();
            // If the fragment is detached, or getExternalFilesDir returns null, the directory is
            // null and createTempFile falls back to the system temp directory.
            File fileCreateTempFile = File.createTempFile(strConcat, ".jpg", context != null ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null);
            fileCreateTempFile.getAbsolutePath();
            return fileCreateTempFile;
        } catch (Throwable th) {
            // IOException and any other failure reach the caller unchecked. The leading throw
            // tells the compiler this path ends, since rethrow never returns.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at run time, so the original throwable leaves
        // unchanged.
        throw (T) thrown;
    }
}
