// View binding of res/layout/fragment_settings.xml.
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, 27 views of the settings layout and ten alias fields. Each alias points at one
 * of those same 27 objects rather than a separate view.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivAvatar;
    public final ImageView ivCamera;
    /**
     * ivGender, ivLevel, ivTarget, ivUnit, ivWakeupBed, ivWeather and ivWeight are typed
     * LinearLayout. Only ivAvatar, ivCamera, ivRename and ivTips are ImageView, so ImageView calls
     * on the former do not compile.
     */
    public final LinearLayout ivGender;
    public final LinearLayout ivLevel;
    public final ImageView ivRename;
    public final LinearLayout ivTarget;
    public final ImageView ivTips;
    public final LinearLayout ivUnit;
    public final LinearLayout ivWakeupBed;
    public final LinearLayout ivWeather;
    public final LinearLayout ivWeight;
    public final LinearLayout llLangSetting;
    public final LinearLayout llPolicy;
    public final LinearLayout llRate;
    public final LinearLayout llShare;
    /**
     * The three switches are also reachable as switchFlashlight, switchStopAlarm and
     * switchVibrate. A listener set through either name lands on the same widget.
     */
    public final SwitchCompat swFlashlight;
    public final SwitchCompat swStopAlarm;
    public final SwitchCompat swVibrate;
    public final TextView tvGender;
    public final TextView tvLanguage;
    public final TextView tvLevel;
    public final TextView tvName;
    public final TextView tvTarget;
    public final TextView tvUnit;
    public final TextView tvWakeupBed;
    public final TextView tvWeather;
    public final TextView tvWeight;
    // The same views under the names other callers read.
    public final ImageView imgAvatar;
    public final TextView nameText;
    public final TextView weightText;
    /**
     * capacityText and tvCapacity both hold tvTarget, so three names share one TextView, and text
     * written through any of them shows in the same view.
     */
    public final TextView capacityText;
    public final TextView tvCapacity;
    /**
     * tvActivity is the tvLevel object and hideableView is the llRate row, so changing the
     * visibility of hideableView changes llRate.
     */
    public final TextView tvActivity;
    public final LinearLayout hideableView;
    public final SwitchCompat switchVibrate;
    public final SwitchCompat switchFlashlight;
    public final SwitchCompat switchStopAlarm;

    /**
     * Takes 28 arguments, root then the 27 views in field order. Many neighbours share a type,
     * such as the nine TextViews at the end, so swapping two compiles and silently misbinds.
     */
    public FragmentSettingsBinding(ConstraintLayout root, ImageView ivAvatar, ImageView ivCamera, LinearLayout ivGender, LinearLayout ivLevel, ImageView ivRename, LinearLayout ivTarget, ImageView ivTips, LinearLayout ivUnit, LinearLayout ivWakeupBed, LinearLayout ivWeather, LinearLayout ivWeight, LinearLayout llLangSetting, LinearLayout llPolicy, LinearLayout llRate, LinearLayout llShare, SwitchCompat swFlashlight, SwitchCompat swStopAlarm, SwitchCompat swVibrate, TextView tvGender, TextView tvLanguage, TextView tvLevel, TextView tvName, TextView tvTarget, TextView tvUnit, TextView tvWakeupBed, TextView tvWeather, TextView tvWeight) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.ivCamera = ivCamera;
        this.ivGender = ivGender;
        this.ivLevel = ivLevel;
        this.ivRename = ivRename;
        this.ivTarget = ivTarget;
        this.ivTips = ivTips;
        this.ivUnit = ivUnit;
        this.ivWakeupBed = ivWakeupBed;
        this.ivWeather = ivWeather;
        this.ivWeight = ivWeight;
        this.llLangSetting = llLangSetting;
        this.llPolicy = llPolicy;
        this.llRate = llRate;
        this.llShare = llShare;
        this.swFlashlight = swFlashlight;
        this.swStopAlarm = swStopAlarm;
        this.swVibrate = swVibrate;
        this.tvGender = tvGender;
        this.tvLanguage = tvLanguage;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvTarget = tvTarget;
        this.tvUnit = tvUnit;
        this.tvWakeupBed = tvWakeupBed;
        this.tvWeather = tvWeather;
        this.tvWeight = tvWeight;
        // The alias assignments read the constructor parameters, not the fields, so their place
        // after the primary assignments does not affect the result.
        this.imgAvatar = ivAvatar;
        this.nameText = tvName;
        this.weightText = tvWeight;
        // Both capacity names take tvTarget; no separate capacity view is passed in.
        this.capacityText = tvTarget;
        this.tvCapacity = tvTarget;
        this.tvActivity = tvLevel;
        // The rate row doubles as hideableView.
        this.hideableView = llRate;
        this.switchVibrate = swVibrate;
        this.switchFlashlight = swFlashlight;
        this.switchStopAlarm = swStopAlarm;
    }

    /**
     * Returns the ConstraintLayout root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
