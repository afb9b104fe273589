/*
 * Shows one of three single-choice dialogs, chosen by mode: gender, activity level or weather. The
 * constructor inflates the mode's layout, checks its views, wraps them in a binding and sets up a
 * full-width transparent window. It then loads the saved choice from a lazily built AppPreferences
 * into selection and paints it with the mode's update method. Row click handlers change selection
 * and repaint, while the Cancel and OK handlers get this dialog so they can dismiss it; in gender
 * mode OK saves selection and calls onConfirm. binding, prefsLazy and selection are the state
 * those handlers share with this class.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewExtensions;

import com.brivodex.waterreminder.watertracker.R;

import app.settings.FragmentUpdateAction;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import databinding.DialogBindings;
import databinding.GenderViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import prefs.AppPreferences;

/**
 * Dialog for user option selections: activity level, gender, and weather preferences.
 * Modes: 0 (Default) -> Gender, 1 -> Activity Level, 2 -> Weather
 */
public final class OptionDialog extends Dialog {

    /**
     * The constructor builds the gender dialog for this value, since only 1 and 2 have their own
     * branches.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Holds a DialogBindings in mode 1 and a GenderViewBinding otherwise; each update method casts
     * it to the type its mode uses.
     */
    public final ViewBinding binding;
    /**
     * Wraps a StoreFactory; the AppPreferences is built on the first getPrefs call and reused
     * after that.
     */
    public final Lazy prefsLazy;
    /**
     * Fixed for the dialog's life; decides the layout, the binding type and which update method
     * applies.
     */
    public final int mode;
    /**
     * The gender OK handler calls it after saving selection and before dismissing; the gender
     * Cancel handler does not call it.
     */
    public final Function0 onConfirm;
    /**
     * The choice shown on screen, 0 to 2 when set by the row handlers. It starts from the stored
     * value, and in gender mode it reaches preferences only through the OK handler, so Cancel
     * leaves the stored value as it was.
     */
    public int selection;

    /**
     * Initializes and inflates view, binds listeners and prefs depending on mode.
     *
     * @param context  Context the dialog is shown in
     * @param onConfirm Callback on "Confirm"
     * @param mode     Mode: 1 = Activity Level, 2 = Weather, else = Gender
     */
    public OptionDialog(Context context, FragmentUpdateAction onConfirm, int mode) {
        // The Dialog superclass must be constructed before getLayoutInflater and getWindow can be
        // used below.
        super(context);
        // mode is stored first because getPrefs switches on it.
        this.mode = mode;

        // Each branch assigns onConfirm, binding and prefsLazy before returning. A failed
        // view lookup throws out of the constructor instead.
        switch (mode) {
            case 1: { // Activity Level mode
                this.onConfirm = onConfirm;
                View view = getLayoutInflater().inflate(R.layout.dialog_level, null, false);
                ImageView tickLight;
                ImageView tickModerately;
                ImageView tickVery;
                LinearLayout lightLayout;
                LinearLayout moderatelyLayout;
                LinearLayout veryActiveLayout;
                TextView tvCancel;
                TextView tvOk;
                int missingId;
                // Each lookup runs in order, and the chain stops at the first missing view,
                // keeping its id for the exception below. For example, a layout lacking
                // ll_moderately fails after the three tick icons and ll_light are found. Because
                // every else-if assigns its variable before the next test, all the locals are set
                // when the final else is reached.
                if ((tickLight = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tick_light)) == null) {
                    missingId = R.id.iv_tick_light;
                } else if ((tickModerately = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tick_moderately)) == null) {
                    missingId = R.id.iv_tick_moderately;
                } else if ((tickVery = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tick_very)) == null) {
                    missingId = R.id.iv_tick_very;
                } else if ((lightLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_light)) == null) {
                    missingId = R.id.ll_light;
                } else if ((moderatelyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_moderately)) == null) {
                    missingId = R.id.ll_moderately;
                } else if ((veryActiveLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_very_active)) == null) {
                    missingId = R.id.ll_very_active;
                } else if ((TextView) ViewBindings.findChildViewById(view, R.id.textView10) == null) {
                    missingId = R.id.textView10;
                } else if ((tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel)) == null) {
                    missingId = R.id.tv_cancel;
                } else if ((tvOk = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ok)) == null) {
                    missingId = R.id.tv_ok;
                } else {
                    // The cast needs the layout's root to be a ConstraintLayout; any other root
                    // throws ClassCastException here.
                    ConstraintLayout contentView = (ConstraintLayout) view;
                    // textView10 was only checked for presence and is not part of the binding.
                    binding = new DialogBindings(contentView, tickLight, tickModerately, tickVery, lightLayout, moderatelyLayout, veryActiveLayout, tvCancel, tvOk);
                    // StoreFactory kind 2 yields the same plain AppPreferences as any other kind,
                    // and nothing is built yet.
                    prefsLazy = LazyKt.lazy(new StoreFactory(context, 2));

                    setContentView(contentView);

                    Window window = getWindow();
                    if (window != null) {
                        // Full width, content height, centred, with a
                        // transparent window background so only the layout's own background shows.
                        // The other two modes repeat this setup.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    // This is the first getPrefs call, so the preferences object is created here;
                    // the stored activity level becomes the starting selection.
                    selection = getPrefs().getActivityLevel();
                    // Paints the stored value before any click. A stored value outside 0 to 2
                    // matches no case, so the rows keep their inflated look.
                    updateLevelSelection();

                    // The three row handlers get indices 0, 1 and 2 in the same light, moderately,
                    // very-active order that updateLevelSelection uses for selection 0, 1 and 2.
                    ViewExtensions.setOnClick(lightLayout, new ActivityLevelSetter(this, 0));
                    ViewExtensions.setOnClick(moderatelyLayout, new ActivityLevelSetter(this, 1));
                    ViewExtensions.setOnClick(veryActiveLayout, new ActivityLevelSetter(this, 2));
                    // Cancel gets index 0 and OK index 1, the same pair the gender branch hands to
                    // GenderClickListener, where 0 only dismisses.
                    tvCancel.setOnClickListener(new ActivityLevelClickListener(this, 0));
                    tvOk.setOnClickListener(new ActivityLevelClickListener(this, 1));
                    return;
                }
                // Reached only when a lookup failed. The message carries the resource name of the
                // first missing id, and the constructor does not finish.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            case 2: { // Weather mode
                this.onConfirm = onConfirm;
                // Weather mode inflates dialog_weather but reads the same iv_female_sl, iv_male_sl
                // and iv_other_sl icon ids as the gender layout.
                View view = getLayoutInflater().inflate(R.layout.dialog_weather, null, false);
                ImageView femaleIcon;
                ImageView maleIcon;
                ImageView otherIcon;
                LinearLayout coldLayout;
                LinearLayout hotLayout;
                LinearLayout tempLayout;
                TextView tvCancel;
                TextView tvOk;
                int missingId;
                // imageView4, imageView5, imageView6 and textView10 must exist for the dialog to
                // build, but they are only checked, never stored.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView4) == null) {
                    missingId = R.id.imageView4;
                } else if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView5) == null) {
                    missingId = R.id.imageView5;
                } else if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView6) == null) {
                    missingId = R.id.imageView6;
                } else if ((femaleIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_female_sl)) == null) {
                    missingId = R.id.iv_female_sl;
                } else if ((maleIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_male_sl)) == null) {
                    missingId = R.id.iv_male_sl;
                } else if ((otherIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_other_sl)) == null) {
                    missingId = R.id.iv_other_sl;
                } else if ((coldLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_cold)) == null) {
                    missingId = R.id.ll_cold;
                } else if ((hotLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_hot)) == null) {
                    missingId = R.id.ll_hot;
                } else if ((tempLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_temp)) == null) {
                    missingId = R.id.ll_temp;
                } else if ((TextView) ViewBindings.findChildViewById(view, R.id.textView10) == null) {
                    missingId = R.id.textView10;
                } else if ((tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel)) == null) {
                    missingId = R.id.tv_cancel;
                } else if ((tvOk = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ok)) == null) {
                    missingId = R.id.tv_ok;
                } else {
                    ConstraintLayout contentView = (ConstraintLayout) view;
                    // GenderViewBinding is reused here: the argument positions the gender branch
                    // fills with the female, male and other rows receive the cold, hot and temp
                    // rows. The last argument is 1 here and 0 in gender mode.
                    binding = new GenderViewBinding(contentView, femaleIcon, maleIcon, otherIcon, coldLayout, hotLayout, tempLayout, tvCancel, tvOk, 1);
                    // StoreFactory kind 5 again gives a plain AppPreferences, built on first use.
                    prefsLazy = LazyKt.lazy(new StoreFactory(context, 5));

                    setContentView(contentView);

                    Window window = getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    // Loads the stored weather choice through the first getPrefs call;
                    // updateWeatherSelection then paints it and ignores values outside 0 to 2.
                    selection = getPrefs().getWeather();
                    updateWeatherSelection();

                    // Row order matters here: hot gets 0, temp 1 and cold 2, which differs from
                    // the cold, hot, temp order in which the rows are passed to the binding.
                    ViewExtensions.setOnClick(hotLayout, new WeatherSelectAction(this, 0));
                    ViewExtensions.setOnClick(tempLayout, new WeatherSelectAction(this, 1));
                    ViewExtensions.setOnClick(coldLayout, new WeatherSelectAction(this, 2));
                    // Cancel gets index 0 and OK index 1, as in the other two modes.
                    tvCancel.setOnClickListener(new WeatherClickListener(this, 0));
                    tvOk.setOnClickListener(new WeatherClickListener(this, 1));
                    return;
                }
                // Same failure path as the other modes: the first missing view's resource name
                // goes into the NullPointerException.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            // Any mode other than 1 or 2, including 0 and negative values, builds the gender
            // dialog.
            default: { // Default: Gender mode
                this.onConfirm = onConfirm;
                View view = getLayoutInflater().inflate(R.layout.dialog_gender, null, false);
                ImageView femaleIcon;
                ImageView maleIcon;
                ImageView otherIcon;
                LinearLayout femaleLayout;
                LinearLayout maleLayout;
                LinearLayout otherLayout;
                TextView tvCancel;
                TextView tvOk;
                int missingId;
                // Checks run in the same order as in the weather layout up to the row layouts,
                // which here are ll_female, ll_male and ll_other.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView4) == null) {
                    missingId = R.id.imageView4;
                } else if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView5) == null) {
                    missingId = R.id.imageView5;
                } else if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView6) == null) {
                    missingId = R.id.imageView6;
                } else if ((femaleIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_female_sl)) == null) {
                    missingId = R.id.iv_female_sl;
                } else if ((maleIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_male_sl)) == null) {
                    missingId = R.id.iv_male_sl;
                } else if ((otherIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_other_sl)) == null) {
                    missingId = R.id.iv_other_sl;
                } else if ((femaleLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_female)) == null) {
                    missingId = R.id.ll_female;
                } else if ((maleLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_male)) == null) {
                    missingId = R.id.ll_male;
                } else if ((otherLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_other)) == null) {
                    missingId = R.id.ll_other;
                } else if ((TextView) ViewBindings.findChildViewById(view, R.id.textView10) == null) {
                    missingId = R.id.textView10;
                } else if ((tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel)) == null) {
                    missingId = R.id.tv_cancel;
                } else if ((tvOk = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ok)) == null) {
                    missingId = R.id.tv_ok;
                } else {
                    ConstraintLayout contentView = (ConstraintLayout) view;
                    // Rows are passed in female, male, other order, but the row handlers below
                    // number them male 0, female 1, other 2.
                    binding = new GenderViewBinding(contentView, femaleIcon, maleIcon, otherIcon, femaleLayout, maleLayout, otherLayout, tvCancel, tvOk, 0);
                    // StoreFactory kind 1; as elsewhere, the kind does not change what is built.
                    prefsLazy = LazyKt.lazy(new StoreFactory(context, 1));

                    setContentView(contentView);

                    Window window = getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    // Reads the stored gender through the first getPrefs call, so preferences are
                    // created here.
                    selection = getPrefs().getGender();
                    // Requires binding to be the GenderViewBinding just assigned; a stored value
                    // outside 0 to 2 leaves the rows as inflated.
                    updateGenderSelection();

                    // GenderSelectAction sets selection to 0, 1 or 2 from these indices and
                    // repaints. updateGenderSelection highlights maleLayout for 0, femaleLayout
                    // for 1 and otherLayout for 2, matching this wiring.
                    ViewExtensions.setOnClick(maleLayout, new GenderSelectAction(this, 0));
                    ViewExtensions.setOnClick(femaleLayout, new GenderSelectAction(this, 1));
                    ViewExtensions.setOnClick(otherLayout, new GenderSelectAction(this, 2));
                    // Cancel (0) only dismisses; OK (1) saves selection under "set_gender", runs
                    // onConfirm and then dismisses.
                    tvCancel.setOnClickListener(new GenderClickListener(this, 0));
                    tvOk.setOnClickListener(new GenderClickListener(this, 1));
                    return;
                }
                // Same failure path: the exception names the first missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    /** Returns the lazily created preferences object */
    public final AppPreferences getPrefs() {
        // All branches return the same Lazy value. The first call runs StoreFactory to build the
        // AppPreferences, and later calls return that same object, whatever the mode.
        switch (mode) {
            case 0: return (AppPreferences) prefsLazy.getValue();
            case 1: return (AppPreferences) prefsLazy.getValue();
            default: return (AppPreferences) prefsLazy.getValue();
        }
    }

    /**
     * Updates the gender selection UI
     */
    public final void updateGenderSelection() {
        // Valid only in gender and weather modes; in mode 1 binding is a DialogBindings and the
        // cast throws ClassCastException. Each case gives the chosen row bg_r16_blue_sl and shows
        // its icon, while the other two get bg_r16_ce6e6e6 and their icons hidden. Any other
        // selection changes nothing.
        switch (selection) {
            case 0:
                ((GenderViewBinding) binding).maleLayout.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                ((GenderViewBinding) binding).femaleLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ((GenderViewBinding) binding).otherLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ImageView ivMaleSl = ((GenderViewBinding) binding).maleIcon;
                Intrinsics.checkNotNullExpressionValue(ivMaleSl, "ivMaleSl");
                ViewExtensions.show(ivMaleSl);
                ImageView ivFemaleSl = ((GenderViewBinding) binding).femaleIcon;
                Intrinsics.checkNotNullExpressionValue(ivFemaleSl, "ivFemaleSl");
                ViewExtensions.hide(ivFemaleSl);
                ImageView ivOtherSl = ((GenderViewBinding) binding).otherIcon;
                Intrinsics.checkNotNullExpressionValue(ivOtherSl, "ivOtherSl");
                ViewExtensions.hide(ivOtherSl);
                return;

            // For example, selection 1 (set by the female row's handler) paints femaleLayout with
            // bg_r16_blue_sl and maleLayout and otherLayout with bg_r16_ce6e6e6, and shows only
            // femaleIcon.
            case 1:
                ((GenderViewBinding) binding).maleLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ((GenderViewBinding) binding).femaleLayout.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                ((GenderViewBinding) binding).otherLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ImageView ivMaleSl2 = ((GenderViewBinding) binding).maleIcon;
                Intrinsics.checkNotNullExpressionValue(ivMaleSl2, "ivMaleSl");
                ViewExtensions.hide(ivMaleSl2);
                ImageView ivFemaleSl2 = ((GenderViewBinding) binding).femaleIcon;
                Intrinsics.checkNotNullExpressionValue(ivFemaleSl2, "ivFemaleSl");
                ViewExtensions.show(ivFemaleSl2);
                ImageView ivOtherSl2 = ((GenderViewBinding) binding).otherIcon;
                Intrinsics.checkNotNullExpressionValue(ivOtherSl2, "ivOtherSl");
                ViewExtensions.hide(ivOtherSl2);
                return;

            case 2:
                ((GenderViewBinding) binding).maleLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ((GenderViewBinding) binding).femaleLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ((GenderViewBinding) binding).otherLayout.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                ImageView ivMaleSl3 = ((GenderViewBinding) binding).maleIcon;
                Intrinsics.checkNotNullExpressionValue(ivMaleSl3, "ivMaleSl");
                ViewExtensions.hide(ivMaleSl3);
                ImageView ivFemaleSl3 = ((GenderViewBinding) binding).femaleIcon;
                Intrinsics.checkNotNullExpressionValue(ivFemaleSl3, "ivFemaleSl");
                ViewExtensions.hide(ivFemaleSl3);
                ImageView ivOtherSl3 = ((GenderViewBinding) binding).otherIcon;
                Intrinsics.checkNotNullExpressionValue(ivOtherSl3, "ivOtherSl");
                ViewExtensions.show(ivOtherSl3);
                return;
        }
    }

    /**
     * Updates the level selection UI
     */
    public final void updateLevelSelection() {
        // Valid only in mode 1, where binding is a DialogBindings; elsewhere the cast throws
        // ClassCastException. The chosen row gets bg_r16_blue_sl and its tick is shown, while the
        // other two get bg_r16_ce6e6e6 and their ticks are made invisible. A selection outside 0
        // to 2 changes nothing.
        switch (selection) {
            case 0:
                ((DialogBindings) binding).lightLayout.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                ((DialogBindings) binding).moderatelyLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ((DialogBindings) binding).veryActiveLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ImageView ivTickLight = ((DialogBindings) binding).tickLight;
                Intrinsics.checkNotNullExpressionValue(ivTickLight, "ivTickLight");
                ViewExtensions.show(ivTickLight);
                ImageView ivTickModerately = ((DialogBindings) binding).tickModerately;
                Intrinsics.checkNotNullExpressionValue(ivTickModerately, "ivTickModerately");
                ViewExtensions.invisible(ivTickModerately);
                ImageView ivTickVery = ((DialogBindings) binding).tickVery;
                Intrinsics.checkNotNullExpressionValue(ivTickVery, "ivTickVery");
                ViewExtensions.invisible(ivTickVery);
                return;

            // For example, selection 1 highlights moderatelyLayout and shows only tickModerately.
            case 1:
                ((DialogBindings) binding).lightLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ((DialogBindings) binding).moderatelyLayout.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                ((DialogBindings) binding).veryActiveLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ImageView ivTickLight2 = ((DialogBindings) binding).tickLight;
                Intrinsics.checkNotNullExpressionValue(ivTickLight2, "ivTickLight");
                ViewExtensions.invisible(ivTickLight2);
                ImageView ivTickModerately2 = ((DialogBindings) binding).tickModerately;
                Intrinsics.checkNotNullExpressionValue(ivTickModerately2, "ivTickModerately");
                ViewExtensions.show(ivTickModerately2);
                ImageView ivTickVery2 = ((DialogBindings) binding).tickVery;
                Intrinsics.checkNotNullExpressionValue(ivTickVery2, "ivTickVery");
                ViewExtensions.invisible(ivTickVery2);
                return;

            case 2:
                ((DialogBindings) binding).lightLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ((DialogBindings) binding).moderatelyLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ((DialogBindings) binding).veryActiveLayout.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                ImageView ivTickLight3 = ((DialogBindings) binding).tickLight;
                Intrinsics.checkNotNullExpressionValue(ivTickLight3, "ivTickLight");
                ViewExtensions.invisible(ivTickLight3);
                ImageView ivTickModerately3 = ((DialogBindings) binding).tickModerately;
                Intrinsics.checkNotNullExpressionValue(ivTickModerately3, "ivTickModerately");
                ViewExtensions.invisible(ivTickModerately3);
                ImageView ivTickVery3 = ((DialogBindings) binding).tickVery;
                Intrinsics.checkNotNullExpressionValue(ivTickVery3, "ivTickVery");
                ViewExtensions.show(ivTickVery3);
                return;
        }
    }

    /**
     * Updates the weather selection UI
     */
    public final void updateWeatherSelection() {
        // Runs in mode 2 on the GenderViewBinding built from the weather rows. Case 0 highlights
        // maleLayout, case 1 otherLayout and case 2 femaleLayout, and a value outside 0 to 2
        // changes nothing. In mode 1 the cast throws ClassCastException.
        switch (selection) {
            case 0:
                ((GenderViewBinding) binding).maleLayout.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                ((GenderViewBinding) binding).otherLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ((GenderViewBinding) binding).femaleLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ImageView ivMaleSl = ((GenderViewBinding) binding).maleIcon;
                Intrinsics.checkNotNullExpressionValue(ivMaleSl, "ivMaleSl");
                ViewExtensions.show(ivMaleSl);
                ImageView ivFemaleSl = ((GenderViewBinding) binding).femaleIcon;
                Intrinsics.checkNotNullExpressionValue(ivFemaleSl, "ivFemaleSl");
                ViewExtensions.hide(ivFemaleSl);
                ImageView ivOtherSl = ((GenderViewBinding) binding).otherIcon;
                Intrinsics.checkNotNullExpressionValue(ivOtherSl, "ivOtherSl");
                ViewExtensions.hide(ivOtherSl);
                return;

            // For example, selection 1 (the index given to the temp row's handler) gives
            // otherLayout bg_r16_blue_sl and the other two bg_r16_ce6e6e6.
            case 1:
                ((GenderViewBinding) binding).maleLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ((GenderViewBinding) binding).otherLayout.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                ((GenderViewBinding) binding).femaleLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ImageView ivMaleSl2 = ((GenderViewBinding) binding).maleIcon;
                Intrinsics.checkNotNullExpressionValue(ivMaleSl2, "ivMaleSl");
                ViewExtensions.hide(ivMaleSl2);
                ImageView ivFemaleSl2 = ((GenderViewBinding) binding).femaleIcon;
                Intrinsics.checkNotNullExpressionValue(ivFemaleSl2, "ivFemaleSl");
                ViewExtensions.show(ivFemaleSl2);
                ImageView ivOtherSl2 = ((GenderViewBinding) binding).otherIcon;
                Intrinsics.checkNotNullExpressionValue(ivOtherSl2, "ivOtherSl");
                ViewExtensions.hide(ivOtherSl2);
                return;

            // Selection 2, the index given to the cold row's handler, highlights femaleLayout.
            case 2:
                ((GenderViewBinding) binding).maleLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ((GenderViewBinding) binding).otherLayout.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                ((GenderViewBinding) binding).femaleLayout.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                ImageView ivMaleSl3 = ((GenderViewBinding) binding).maleIcon;
                Intrinsics.checkNotNullExpressionValue(ivMaleSl3, "ivMaleSl");
                ViewExtensions.hide(ivMaleSl3);
                ImageView ivFemaleSl3 = ((GenderViewBinding) binding).femaleIcon;
                Intrinsics.checkNotNullExpressionValue(ivFemaleSl3, "ivFemaleSl");
                ViewExtensions.hide(ivFemaleSl3);
                ImageView ivOtherSl3 = ((GenderViewBinding) binding).otherIcon;
                Intrinsics.checkNotNullExpressionValue(ivOtherSl3, "ivOtherSl");
                ViewExtensions.show(ivOtherSl3);
                return;
        }
    }
}
