/*
 * Fills a settings screen from stored preferences and hands each row tap or switch change to a
 * SettingsActions or SettingsCheckListener built with a kind number. inflateBinding builds the
 * FragmentSettingsBinding that every other method reaches through getBinding. initViews sets the
 * avatar and the first summaries, initData attaches the listeners, and onResume calls
 * updateSummaries again so values written while the screen was in the background show up. Most
 * values come from the AppPreferences held by prefsLazy, which is created once, on the first
 * getPrefs call. The capacity unit and the language are read straight from the "data" preferences
 * file. The avatar Uri string that onActivityResult saves under "avatar" is the value initViews
 * later reads back to pick between a stored image and a gender drawable.
 */
package app.settings;

import android.app.Activity;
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

import databinding.FragmentSettingsBinding;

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
 * to its action. All views come from the FragmentSettingsBinding built in inflateBinding.
 */
public final class SettingsFragment extends BaseFragment<FragmentSettingsBinding> {
    /**
     * Kind 0, given to the permission-result SettingsActions and to the vibrate switch's
     * SettingsCheckListener.
     */
    public static final int DEFAULT_FLAG = 0;
    public Uri cameraImageUri;
    /**
     * onActivityResult compares the incoming request code with this value. Its second branch
     * handles the literal 2 with the same body, so results for request code 1 and request code 2
     * both update the avatar.
     */
    public final int galleryRequestCode = 1;
    /**
     * Not final because it is assigned in onViewCreated, after construction. It holds a
     * StartActivityForResult launcher whose results go to FragmentResultCallback kind 0.
     */
    public ActivityResultLauncher pickImageLauncher;
    /**
     * Final and assigned in the constructor. AndroidX requires registerForActivityResult to be
     * called before the fragment reaches CREATED, and the constructor meets that rule.
     */
    public final ActivityResultLauncher permissionRequestLauncher;
    /**
     * Built by FragmentUpdateAction kind 2 the first time getValue is called, not when the
     * fragment is constructed.
     */
    public final Lazy permissionLazy;
    /**
     * Built by FragmentUpdateAction kind 3. getPrefs is its only reader in this class, so the
     * AppPreferences instance is created once per fragment and then shared by every method here.
     */
    public final Lazy prefsLazy;
    /**
     * PermissionList.PERMISSIONS with the camera permission added as the last entry, so its length
     * is always one more than PERMISSIONS.length.
     */
    public final String[] requiredPermissions;
    public boolean waitingForPermission;

    /**
     * The steps run in the order the fields need. The lazies are created without running their
     * initializers, and both launchers are registered here, before the fragment is attached or
     * created.
     */
    public SettingsFragment() {
        // Kotlin's lazy defaults to synchronized mode, so even a first getPrefs call from another
        // thread builds the AppPreferences only once.
        this.prefsLazy = LazyKt.lazy(new FragmentUpdateAction(this, 3));
        ActivityResultContracts.GetContent activityContract = new ActivityResultContracts.GetContent();
        // GetContent delivers a single content Uri, or null if the user backs out, to
        // FragmentResultCallback kind 1.
        ActivityResultLauncher activityLauncher = registerForActivityResult(activityContract, new FragmentResultCallback(this, 1));
        // Throws NullPointerException, with the given text as its message, if the launcher came
        // back null. The same pattern appears wherever a Kotlin non-null value is taken from Java.
        Intrinsics.checkNotNullExpressionValue(activityLauncher, "registerForActivityResult(...)");
        this.permissionLazy = LazyKt.lazy(new FragmentUpdateAction(this, 2));
        // This object does not receive results directly. It is wrapped in the CallbackListener
        // below.
        SettingsActions callback = new SettingsActions(this, DEFAULT_FLAG);
        ActivityResultContracts.RequestMultiplePermissions permissionsContract = new ActivityResultContracts.RequestMultiplePermissions();
        // RequestMultiplePermissions produces a Map from permission name to a granted flag, and
        // the launcher delivers that map to this CallbackListener, which holds callback.
        ActivityResultLauncher permissionLauncher = registerForActivityResult(permissionsContract, new CallbackListener(3, callback));
        Intrinsics.checkNotNullExpressionValue(permissionLauncher, "registerForActivityResult(...)");
        this.permissionRequestLauncher = permissionLauncher;
        // API 33 is Android 13. Below it, this branch assigns requiredPermissions and returns, so
        // the code after the if runs only on API 33 and above.
        if (Build.VERSION.SDK_INT < 33) {
            String[] permissions = PermissionList.PERMISSIONS;
            Intrinsics.checkNotNullParameter(permissions, "<this>");
            // Arrays.copyOf with length plus one copies every entry and leaves a single null slot
            // at the end, which the next line fills. For example, three permissions give a
            // four-slot array with the camera permission at index 3.
            String[] withCamera = Arrays.copyOf(permissions, permissions.length + 1);
            withCamera[permissions.length] = "android.permission.CAMERA";
            this.requiredPermissions = withCamera;
            // The return is required. Without it, the final field would be assigned a second time
            // after the if, and Java rejects that at compile time.
            return;
        }
        String[] permissions = PermissionList.PERMISSIONS;
        Intrinsics.checkNotNullParameter(permissions, "<this>");
        String[] withCamera = Arrays.copyOf(permissions, permissions.length + 1);
        withCamera[permissions.length] = "android.permission.CAMERA";
        this.requiredPermissions = withCamera;
    }

    /**
     * Pulls every displayed value from preferences and writes it into the binding's text views and
     * switches. initViews and onResume call it. Stored codes outside the handled cases leave the
     * matching view's text unchanged.
     */
    public final void updateSummaries() {
        ((FragmentSettingsBinding) getBinding()).tvName.setText(getPrefs().preferences.getString("set_name", ""));
        int gender = getPrefs().getGender();
        // Gender codes map as follows: 0 to male, 1 to female, 2 to other. Any other code,
        // including a negative one, matches no branch and leaves tvGender showing its previous
        // text.
        if (gender != 0) {
            if (gender != 1) {
                if (gender == 2) {
                    ((FragmentSettingsBinding) getBinding()).tvGender.setText(getString(R.string.other));
                }
            } else {
                ((FragmentSettingsBinding) getBinding()).tvGender.setText(getString(R.string.female));
            }
        } else {
            ((FragmentSettingsBinding) getBinding()).tvGender.setText(getString(R.string.male));
        }
        // Intrinsics.areEqual is a null-safe equals. Only the exact string "lbs" chooses the pound
        // format; any other unit, including null, is shown with the kg format. The weight is boxed
        // to fill the format argument.
        if (Intrinsics.areEqual(getPrefs().getWeightUnit(), "lbs")) {
            ((FragmentSettingsBinding) getBinding()).tvWeight.setText(getString(R.string.lbs, Integer.valueOf(getPrefs().getWeight())));
        } else {
            ((FragmentSettingsBinding) getBinding()).tvWeight.setText(getString(R.string.kg, Integer.valueOf(getPrefs().getWeight())));
        }
        // Activity levels map as follows: 0 to light, 1 to moderate, 2 to very active. Other
        // values leave tvLevel untouched.
        int activityLevel = getPrefs().getActivityLevel();
        if (activityLevel != 0) {
            if (activityLevel != 1) {
                if (activityLevel == 2) {
                    ((FragmentSettingsBinding) getBinding()).tvLevel.setText(getString(R.string.very_active));
                }
            } else {
                ((FragmentSettingsBinding) getBinding()).tvLevel.setText(getString(R.string.moderately_active));
            }
        } else {
            ((FragmentSettingsBinding) getBinding()).tvLevel.setText(getString(R.string.light_activity));
        }
        // Weather codes map as follows: 0 to hot, 1 to temperate, 2 to cold. Other values leave
        // tvWeather untouched.
        int weather = getPrefs().getWeather();
        if (weather != 0) {
            if (weather != 1) {
                if (weather == 2) {
                    ((FragmentSettingsBinding) getBinding()).tvWeather.setText(getString(R.string.cold));
                }
            } else {
                ((FragmentSettingsBinding) getBinding()).tvWeather.setText(getString(R.string.temperate));
            }
        } else {
            ((FragmentSettingsBinding) getBinding()).tvWeather.setText(getString(R.string.hot));
        }
        // Times are stored as hour:minute:AM/PM
        String wakeupPeriod = (String) StringsKt.split(getPrefs().getWakeupTime(), new String[]{":"}, false, 0).get(2);
        // Converts the 12-hour stored hour to 24-hour time. For example, "7:30:PM" gives 7 % 12 +
        // 12 = 19, "12:15:AM" gives 12 % 12 = 0, and "12:00:PM" gives 0 + 12 = 12. A period other
        // than AM or PM falls back to hour 0.
        int wakeupHour;
        if (Intrinsics.areEqual(wakeupPeriod, "AM")) {
            // Kotlin split with limit 0 has no limit on the number of pieces. A stored value with
            // fewer than three pieces makes the get(2) above throw IndexOutOfBoundsException, and
            // a non-numeric hour makes parseInt throw NumberFormatException.
            wakeupHour = Integer.parseInt((String) StringsKt.split(getPrefs().getWakeupTime(), new String[]{":"}, false, 0).get(0)) % 12;
        } else if (Intrinsics.areEqual(wakeupPeriod, "PM")) {
            wakeupHour = Integer.parseInt((String) StringsKt.split(getPrefs().getWakeupTime(), new String[]{":"}, false, 0).get(0)) % 12 + 12;
        } else {
            wakeupHour = 0;
        }
        // Converts the bedtime the same way as the wakeup time. For example, "10:45:PM" gives 10 %
        // 12 + 12 = 22.
        String bedPeriod = (String) StringsKt.split(getPrefs().getBedtime(), new String[]{":"}, false, 0).get(2);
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
        // For example, a bed hour of 5 becomes "05", and 22 stays "22".
        String bedHourText = bedHour < 10 ? "0" + bedHour : String.valueOf(bedHour);
        // The minute is copied as stored, without padding. For example, a wakeup of "7:30:AM" and
        // a bedtime of "10:45:PM" produce "07:30 - 22:45", while a stored minute of "5" would show
        // as ":5".
        String wakeupMinute = (String) StringsKt.split(getPrefs().getWakeupTime(), new String[]{":"}, false, 0).get(1);
        ((FragmentSettingsBinding) getBinding()).tvWakeupBed.setText(wakeupHourText + ":" + wakeupMinute + " - " + bedHourText + ":" + ((String) StringsKt.split(getPrefs().getBedtime(), new String[]{":"}, false, 0).get(1)));
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // method must only run while the fragment has a host.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The capacity unit is read straight from the "data" file rather than through getPrefs.
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        // A missing key falls back to "ml".
        String unitCapacity = sharedPreferences.getString("unit_capacity", "ml");
        // Only "ml" and "fl oz" are recognized. Any other stored unit leaves tvTarget with its
        // previous text.
        if (Intrinsics.areEqual(unitCapacity, "ml")) {
            ((FragmentSettingsBinding) getBinding()).tvTarget.setText(getString(R.string.ml, Integer.valueOf(getPrefs().getTargetAmount())));
        } else if (Intrinsics.areEqual(unitCapacity, "fl oz")) {
            ((FragmentSettingsBinding) getBinding()).tvTarget.setText(getString(R.string.oz, Integer.valueOf(getPrefs().getTargetAmount())));
        }
        ((FragmentSettingsBinding) getBinding()).swVibrate.setChecked(getPrefs().preferences.getBoolean("vibrate", false));
        ((FragmentSettingsBinding) getBinding()).swFlashlight.setChecked(getPrefs().preferences.getBoolean("flashlight", false));
        ((FragmentSettingsBinding) getBinding()).swStopAlarm.setChecked(getPrefs().preferences.getBoolean("stopalarm", false));
        FragmentSettingsBinding itemRepeatBinding = (FragmentSettingsBinding) getBinding();
        // Finds the language whose code matches the saved language
        Iterator it = AppLocale.getLanguages().iterator();
        Object obj;
        // Linear search through AppLocale.getLanguages. The first item whose code matches wins,
        // and obj ends as null when nothing matches.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            LanguageItem languageItem = (LanguageItem) obj;
            // requireContext throws rather than returning null, so the comparison always uses the
            // KEY_LANGUAGE value read through PrefsHelper. That value is read again on every pass
            // of the loop.
            Context currentContext = requireContext();
            if (Intrinsics.areEqual(languageItem.languageCode, currentContext == null ? "en" : PrefsHelper.getString(currentContext, "data", 0, "KEY_LANGUAGE", ""))) {
                break;
            }
        }
        LanguageItem savedLanguage = (LanguageItem) obj;
        // When no language matched, the TextView receives null, which it shows as empty text.
        itemRepeatBinding.tvLanguage.setText(savedLanguage != null ? savedLanguage.name : null);
        ((FragmentSettingsBinding) getBinding()).tvUnit.setText(getPrefs().getWeightUnit() + "," + getPrefs().preferences.getString("unit_capacity", "ml"));
    }

    /**
     * The first call runs the lazy initializer, and every later call returns the same
     * AppPreferences object.
     */
    public final AppPreferences getPrefs() {
        return (AppPreferences) this.prefsLazy.getValue();
    }

    /**
     * Handles legacy activity results for request codes 1 and 2. Each matching successful result
     * saves the returned content Uri as the avatar and displays it at once.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent changes nothing.
        if (requestCode == this.galleryRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            SharedPreferences.Editor editor = getPrefs().editor;
            // Stores the Uri as its string form. initViews later turns this string back into a Uri
            // with Uri.parse.
            editor.putString("avatar", String.valueOf(data.getData()));
            // apply updates the in-memory preferences immediately and writes to disk in the
            // background, so a following read in this process already sees the new avatar.
            editor.apply();
            ImageView imageView = ((FragmentSettingsBinding) getBinding()).ivAvatar;
            if (imageView != null) {
                imageView.setImageURI(data.getData());
            }
            // Glide.with(this) ties the load to this fragment's lifecycle. Once the load finishes,
            // it replaces the image that setImageURI set just before.
            Glide.with(this).load(data.getData()).into(((FragmentSettingsBinding) getBinding()).ivAvatar);
        }
        // Same handling as the branch above, for request code 2.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            SharedPreferences.Editor editor = getPrefs().editor;
            editor.putString("avatar", String.valueOf(data.getData()));
            editor.apply();
            ImageView imageView = ((FragmentSettingsBinding) getBinding()).ivAvatar;
            if (imageView != null) {
                imageView.setImageURI(data.getData());
            }
            Glide.with(this).load(data.getData()).into(((FragmentSettingsBinding) getBinding()).ivAvatar);
        }
    }

    /**
     * Runs each time the fragment returns to the foreground, so summaries and the rate row reflect
     * any preference changes made while it was paused.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        updateSummaries();
        if (getPrefs().preferences.getBoolean("is_rated", false)) {
            LinearLayout llRate = ((FragmentSettingsBinding) getBinding()).llRate;
            Intrinsics.checkNotNullExpressionValue(llRate, "llRate");
            // Once "is_rated" is true, the rate row is hidden on every resume as well as in
            // initViews.
            ViewHelpers.hide(llRate);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The picker's results go to FragmentResultCallback kind 0, and the launcher is kept in
        // pickImageLauncher for later use.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FragmentResultCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.pickImageLauncher = launcher;
        new TimeoutTimer(1);
    }

    /**
     * Builds the binding by looking up each required child id in turn. missingId always holds the
     * id being looked up, so when a lookup returns null, the chain falls through and the exception
     * below names that exact view.
     */
    @Override // app.ui2.BaseFragment
    public final FragmentSettingsBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent and not attached, so the root's layout_ attributes
        // become LayoutParams only when the host later attaches the view.
        View view = getLayoutInflater().inflate(R.layout.fragment_settings, (ViewGroup) null, false);
        // Starts at avatar so that a missing avatar is the first one reported.
        int missingId = R.id.avatar;
        ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.avatar);
        if (ivAvatar != null) {
            // imageView7, like iv_lang, the linearLayout ids, materialCardView3, textView9, tv_,
            // tv_flashlight and tv_stop, is only checked for presence. None of them is passed to
            // the binding.
            missingId = R.id.imageView7;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView7)) != null) {
                missingId = R.id.iv_camera;
                // For example, if the layout lacked iv_camera, this lookup would return null with
                // missingId already set to iv_camera, and the thrown message would name that view.
                ImageView ivCamera = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_camera);
                if (ivCamera != null) {
                    missingId = R.id.iv_gender;
                    LinearLayout ivGender = (LinearLayout) ViewBindings.findChildViewById(view, R.id.iv_gender);
                    if (ivGender != null) {
                        missingId = R.id.iv_lang;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.iv_lang)) != null) {
                            missingId = R.id.iv_level;
                            LinearLayout ivLevel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.iv_level);
                            if (ivLevel != null) {
                                missingId = R.id.iv_rename;
                                ImageView ivRename = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_rename);
                                if (ivRename != null) {
                                    missingId = R.id.iv_target;
                                    LinearLayout ivTarget = (LinearLayout) ViewBindings.findChildViewById(view, R.id.iv_target);
                                    if (ivTarget != null) {
                                        missingId = R.id.iv_tips;
                                        ImageView ivTips = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tips);
                                        if (ivTips != null) {
                                            missingId = R.id.iv_unit;
                                            LinearLayout ivUnit = (LinearLayout) ViewBindings.findChildViewById(view, R.id.iv_unit);
                                            if (ivUnit != null) {
                                                missingId = R.id.iv_wakeup_bed;
                                                LinearLayout ivWakeupBed = (LinearLayout) ViewBindings.findChildViewById(view, R.id.iv_wakeup_bed);
                                                if (ivWakeupBed != null) {
                                                    missingId = R.id.iv_weather;
                                                    LinearLayout ivWeather = (LinearLayout) ViewBindings.findChildViewById(view, R.id.iv_weather);
                                                    if (ivWeather != null) {
                                                        missingId = R.id.iv_weight;
                                                        LinearLayout ivWeight = (LinearLayout) ViewBindings.findChildViewById(view, R.id.iv_weight);
                                                        if (ivWeight != null) {
                                                            missingId = R.id.linearLayout6;
                                                            // Presence checks like this one make the layout fail
                                                            // at inflation, with a named id, rather than later
                                                            // inside a listener or summary update.
                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout6)) != null) {
                                                                missingId = R.id.linearLayout7;
                                                                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout7)) != null) {
                                                                    missingId = R.id.linearLayout8;
                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout8)) != null) {
                                                                        missingId = R.id.ll_lang_setting;
                                                                        LinearLayout llLangSetting = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_lang_setting);
                                                                        if (llLangSetting != null) {
                                                                            missingId = R.id.ll_policy;
                                                                            LinearLayout llPolicy = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_policy);
                                                                            if (llPolicy != null) {
                                                                                missingId = R.id.ll_rate;
                                                                                LinearLayout llRate = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_rate);
                                                                                if (llRate != null) {
                                                                                    missingId = R.id.ll_share;
                                                                                    LinearLayout llShare = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_share);
                                                                                    if (llShare != null) {
                                                                                        missingId = R.id.materialCardView3;
                                                                                        if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.materialCardView3)) != null) {
                                                                                            missingId = R.id.sw_flashlight;
                                                                                            // The three switches are kept in the binding because
                                                                                            // updateSummaries sets their state and initData
                                                                                            // attaches check listeners to them.
                                                                                            SwitchCompat swFlashlight = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.sw_flashlight);
                                                                                            if (swFlashlight != null) {
                                                                                                missingId = R.id.sw_stop_alarm;
                                                                                                SwitchCompat swStopAlarm = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.sw_stop_alarm);
                                                                                                if (swStopAlarm != null) {
                                                                                                    missingId = R.id.sw_vibrate;
                                                                                                    SwitchCompat swVibrate = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.sw_vibrate);
                                                                                                    if (swVibrate != null) {
                                                                                                        missingId = R.id.textView9;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.textView9)) != null) {
                                                                                                            missingId = R.id.tv_;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_)) != null) {
                                                                                                                missingId = R.id.tv_flashlight;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_flashlight)) != null) {
                                                                                                                    missingId = R.id.tv_gender;
                                                                                                                    TextView tvGender = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gender);
                                                                                                                    if (tvGender != null) {
                                                                                                                        missingId = R.id.tv_language;
                                                                                                                        TextView tvLanguage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language);
                                                                                                                        if (tvLanguage != null) {
                                                                                                                            missingId = R.id.tv_level;
                                                                                                                            TextView tvLevel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_level);
                                                                                                                            if (tvLevel != null) {
                                                                                                                                missingId = R.id.tv_name;
                                                                                                                                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                                                                                                                if (tvName != null) {
                                                                                                                                    missingId = R.id.tv_stop;
                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_stop)) != null) {
                                                                                                                                        missingId = R.id.tv_target;
                                                                                                                                        TextView tvTarget = (TextView) ViewBindings.findChildViewById(view, R.id.tv_target);
                                                                                                                                        if (tvTarget != null) {
                                                                                                                                            missingId = R.id.tv_unit;
                                                                                                                                            TextView tvUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unit);
                                                                                                                                            if (tvUnit != null) {
                                                                                                                                                missingId = R.id.tv_wakeup_bed;
                                                                                                                                                TextView tvWakeupBed = (TextView) ViewBindings.findChildViewById(view, R.id.tv_wakeup_bed);
                                                                                                                                                if (tvWakeupBed != null) {
                                                                                                                                                    missingId = R.id.tv_weather;
                                                                                                                                                    TextView tvWeather = (TextView) ViewBindings.findChildViewById(view, R.id.tv_weather);
                                                                                                                                                    if (tvWeather != null) {
                                                                                                                                                        missingId = R.id.tv_weight;
                                                                                                                                                        TextView tvWeight = (TextView) ViewBindings.findChildViewById(view, R.id.tv_weight);
                                                                                                                                                        // tv_weight is the last lookup. Only when it is also
                                                                                                                                                        // found does control reach the constructor call, so
                                                                                                                                                        // every view passed in is non-null.
                                                                                                                                                        if (tvWeight != null) {
                                                                                                                                                            // The layout root must be a ConstraintLayout or the
                                                                                                                                                            // cast throws ClassCastException. The arguments
                                                                                                                                                            // follow the order the FragmentSettingsBinding constructor
                                                                                                                                                            // expects.
                                                                                                                                                            return new FragmentSettingsBinding((ConstraintLayout) view, ivAvatar, ivCamera, ivGender, ivLevel, ivRename, ivTarget, ivTips, ivUnit, ivWakeupBed, ivWeather, ivWeight, llLangSetting, llPolicy, llRate, llShare, swFlashlight, swStopAlarm, swVibrate, tvGender, tvLanguage, tvLevel, tvName, tvTarget, tvUnit, tvWakeupBed, tvWeather, tvWeight);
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
        // Reached only when a lookup returned null. getResourceName turns missingId into its
        // package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Thrown before any binding exists, so the failure surfaces at inflation time with the
        // view's resource name.
        throw new NullPointerException(message);
    }

    /**
     * Attaches one listener per interactive view. Every row gets a SettingsActions with its own
     * kind number. The three switches get SettingsCheckListener kinds 0, 1 and 2, which belong to
     * a different class from the SettingsActions kinds with the same numbers. updateSummaries,
     * which runs again in onResume, calls setChecked, and CompoundButton calls its listener
     * whenever the checked state actually changes, so these listeners also fire when a stored
     * value differs from what the switch shows.
     */
    @Override // app.ui2.BaseFragment
    public final void initData() {
        ImageView ivTips = ((FragmentSettingsBinding) getBinding()).ivTips;
        Intrinsics.checkNotNullExpressionValue(ivTips, "ivTips");
        // The tips icon gets kind 6. Kinds 7, 9 and 14 are not assigned to any view here.
        ViewHelpers.setOnClick(ivTips, new SettingsActions(this, 6));
        ImageView ivRename = ((FragmentSettingsBinding) getBinding()).ivRename;
        Intrinsics.checkNotNullExpressionValue(ivRename, "ivRename");
        ViewHelpers.setOnClick(ivRename, new SettingsActions(this, 8));
        LinearLayout ivTarget = ((FragmentSettingsBinding) getBinding()).ivTarget;
        Intrinsics.checkNotNullExpressionValue(ivTarget, "ivTarget");
        ViewHelpers.setOnClick(ivTarget, new SettingsActions(this, 10));
        LinearLayout ivGender = ((FragmentSettingsBinding) getBinding()).ivGender;
        Intrinsics.checkNotNullExpressionValue(ivGender, "ivGender");
        ViewHelpers.setOnClick(ivGender, new SettingsActions(this, 11));
        LinearLayout ivLevel = ((FragmentSettingsBinding) getBinding()).ivLevel;
        Intrinsics.checkNotNullExpressionValue(ivLevel, "ivLevel");
        ViewHelpers.setOnClick(ivLevel, new SettingsActions(this, 12));
        LinearLayout ivWeather = ((FragmentSettingsBinding) getBinding()).ivWeather;
        Intrinsics.checkNotNullExpressionValue(ivWeather, "ivWeather");
        ViewHelpers.setOnClick(ivWeather, new SettingsActions(this, 13));
        LinearLayout ivWeight = ((FragmentSettingsBinding) getBinding()).ivWeight;
        Intrinsics.checkNotNullExpressionValue(ivWeight, "ivWeight");
        ViewHelpers.setOnClick(ivWeight, new SettingsActions(this, 15));
        LinearLayout ivWakeupBed = ((FragmentSettingsBinding) getBinding()).ivWakeupBed;
        Intrinsics.checkNotNullExpressionValue(ivWakeupBed, "ivWakeupBed");
        ViewHelpers.setOnClick(ivWakeupBed, new SettingsActions(this, 16));
        ImageView ivCamera = ((FragmentSettingsBinding) getBinding()).ivCamera;
        Intrinsics.checkNotNullExpressionValue(ivCamera, "ivCamera");
        // The camera icon over the avatar gets kind 17.
        ViewHelpers.setOnClick(ivCamera, new SettingsActions(this, 17));
        LinearLayout ivUnit = ((FragmentSettingsBinding) getBinding()).ivUnit;
        Intrinsics.checkNotNullExpressionValue(ivUnit, "ivUnit");
        // The units row gets kind 1, and its summary text is the weight unit and capacity unit
        // joined by a comma.
        ViewHelpers.setOnClick(ivUnit, new SettingsActions(this, 1));
        ((FragmentSettingsBinding) getBinding()).swVibrate.setOnCheckedChangeListener(new SettingsCheckListener(this, DEFAULT_FLAG));
        ((FragmentSettingsBinding) getBinding()).swFlashlight.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
        ((FragmentSettingsBinding) getBinding()).swStopAlarm.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
        LinearLayout llLangSetting = ((FragmentSettingsBinding) getBinding()).llLangSetting;
        Intrinsics.checkNotNullExpressionValue(llLangSetting, "llLangSetting");
        // The language row gets kind 2. Its summary comes from the language search in
        // updateSummaries.
        ViewHelpers.setOnClick(llLangSetting, new SettingsActions(this, 2));
        LinearLayout llRate = ((FragmentSettingsBinding) getBinding()).llRate;
        Intrinsics.checkNotNullExpressionValue(llRate, "llRate");
        // The rate row gets kind 3. initViews and onResume hide this row once "is_rated" is set.
        ViewHelpers.setOnClick(llRate, new SettingsActions(this, 3));
        LinearLayout llShare = ((FragmentSettingsBinding) getBinding()).llShare;
        Intrinsics.checkNotNullExpressionValue(llShare, "llShare");
        ViewHelpers.setOnClick(llShare, new SettingsActions(this, 4));
        LinearLayout llPolicy = ((FragmentSettingsBinding) getBinding()).llPolicy;
        Intrinsics.checkNotNullExpressionValue(llPolicy, "llPolicy");
        // The policy row gets kind 5, the last of the SettingsActions wired here.
        ViewHelpers.setOnClick(llPolicy, new SettingsActions(this, 5));
    }

    /**
     * Prepares the static parts of the screen: it hides the rate row once the user has rated,
     * shows either the stored avatar or a gender drawable, and then fills the summaries.
     */
    @Override // app.ui2.BaseFragment
    public final void initViews() {
        if (getPrefs().preferences.getBoolean("is_rated", false)) {
            LinearLayout llRate = ((FragmentSettingsBinding) getBinding()).llRate;
            Intrinsics.checkNotNullExpressionValue(llRate, "llRate");
            ViewHelpers.hide(llRate);
        }
        // The empty-string default makes a missing key and a stored empty string behave the same:
        // both choose a drawable from the gender code.
        if (Intrinsics.areEqual(getPrefs().preferences.getString("avatar", ""), "")) {
            // Gender codes map as follows: 0 to male, 1 to female, 2 to other. Any other code
            // leaves the avatar with whatever image the layout gave it.
            int gender = getPrefs().getGender();
            if (gender != 0) {
                if (gender != 1) {
                    if (gender == 2) {
                        ((FragmentSettingsBinding) getBinding()).ivAvatar.setImageResource(R.drawable.ic_other);
                    }
                } else {
                    ((FragmentSettingsBinding) getBinding()).ivAvatar.setImageResource(R.drawable.ic_female);
                }
            } else {
                ((FragmentSettingsBinding) getBinding()).ivAvatar.setImageResource(R.drawable.ic_male);
            }
        } else {
            // A non-empty value is what onActivityResult stored with String.valueOf, and it is
            // parsed back into a Uri here.
            String avatar = getPrefs().preferences.getString("avatar", "");
            ((FragmentSettingsBinding) getBinding()).ivAvatar.setImageURI(avatar != null ? Uri.parse(avatar) : null);
        }
        // Runs last, so the avatar is set before the summary texts are filled.
        updateSummaries();
    }

    /**
     * Creates an empty JPEG file for a camera capture and returns it. File.createTempFile inserts
     * a generated random part between the prefix and the ".jpg" suffix, so two calls in the same
     * second still get distinct names.
     */
    public final File createImageFile() throws IOException {
        try {
            // The pattern gives a four-digit year, two-digit month and day, an underscore, then
            // the 24-hour hour, minute and second, formatted in the device's default locale.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            Intrinsics.checkNotNullExpressionValue(timeStamp, "format(...)");
            String prefix = "fuck_".concat(timeStamp);
            Context context = getContext();
            // getExternalFilesDir points to the app's own pictures folder on shared storage and
            // returns null when that storage is unavailable. A null directory, or a missing
            // context, makes createTempFile use the system temporary directory instead.
            File imageFile = File.createTempFile(prefix, ".jpg", context != null ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null);
            imageFile.getAbsolutePath();
            return imageFile;
        } catch (Throwable error) {
            // Any failure, including the IOException from createTempFile, leaves with its original
            // type and stack trace. rethrow never returns normally.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the very object passed in is
        // thrown. The RuntimeException return type exists only so callers can write a throw
        // statement that ends the path for the compiler.
        throw (T) thrown;
    }
}
