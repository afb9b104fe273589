/*
 * Dialog that lets the user choose a wake-up time and a bed time on three scrolling pickers: hour,
 * minute and localized AM/PM. The constructor binds the views, loads both saved times from
 * preferences, fills the pickers and wires the buttons and tabs. The isBedMode flag, switched by
 * SleepTabSelector, decides which of the two field sets the pickers show and which set
 * TimePickListener writes to; both sets stay in the dialog until confirm. On confirm,
 * TimeDialogClickListener converts both times to 24-hour text for the onTimeSet callback and saves
 * them in 12-hour form.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewClicks;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import app.databinding.SleepTimeBindings;
import prefs.AppPreferences;
import repeatalarm.TimeSetCallback;
import kotlin.text.StringsKt;

public final class TimeDialog extends Dialog {
    /**
     * False shows the wake-up time, true the bed time; it starts false, so the pickers first open
     * on wake-up values.
     */
    public boolean isBedMode;
    /**
     * Receives the wake-up and bed times as 24-hour "HH:mm" strings when the user confirms.
     */
    public final Function2 onTimeSet;
    public final SleepTimeBindings binding;
    /**
     * Lazily builds the preferences object on the first getPrefs call, which is the constructor's
     * first read of the saved times.
     */
    public final Lazy prefsHolder;
    /**
     * The picker fields hold 12-hour text exactly as the pickers show it (hour "12" or "01" to
     * "11", minute "00" to "59"), while the AM/PM fields keep the literal "AM" or "PM" rather than
     * the localized label.
     */
    public String wakeMinute;
    public String wakeHour;
    public String wakeAmPm;
    public String bedMinute;
    public String bedHour;
    public String bedAmPm;
    /**
     * Filled only on confirm, with the 24-hour results passed to onTimeSet.
     */
    public String wakeTimeText;
    public String bedTimeText;

    public TimeDialog(Context context, TimeSetCallback onTimeSet) {
        super(context);
        this.onTimeSet = onTimeSet;
        View view = getLayoutInflater().inflate(R.layout.dialog_time, null, false);
        // missingId tracks the view currently being looked up, so when any lookup returns null the
        // chain falls through to the exception below, which names that view.
        int missingId = R.id.ll_10;
        // ll_10, textView10 and timePicker are only checked for presence; they are not kept in the
        // binding.
        if (ViewBindings.findChildViewById(view, R.id.ll_10) != null) {
            missingId = R.id.pv_hours;
            PickerView hoursPicker = (PickerView) ViewBindings.findChildViewById(view, R.id.pv_hours);
            if (hoursPicker != null) {
                missingId = R.id.pv_minutes;
                PickerView minutesPicker = (PickerView) ViewBindings.findChildViewById(view, R.id.pv_minutes);
                if (minutesPicker != null) {
                    missingId = R.id.pv_type;
                    PickerView typePicker = (PickerView) ViewBindings.findChildViewById(view, R.id.pv_type);
                    if (typePicker != null) {
                        missingId = R.id.textView10;
                        if (ViewBindings.findChildViewById(view, R.id.textView10) != null) {
                            missingId = R.id.timePicker;
                            if (ViewBindings.findChildViewById(view, R.id.timePicker) != null) {
                                missingId = R.id.tv_bed;
                                TextView tvBed = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bed);
                                if (tvBed != null) {
                                    missingId = R.id.tv_cancel;
                                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                                    if (tvCancel != null) {
                                        missingId = R.id.tv_ok;
                                        TextView tvOk = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ok);
                                        if (tvOk != null) {
                                            missingId = R.id.tv_wakeup;
                                            TextView tvWakeup = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_wakeup);
                                            if (tvWakeup != null) {
                                                // The inflated root is cast to ConstraintLayout, so
                                                // any other root type would throw
                                                // ClassCastException.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                this.binding = new SleepTimeBindings(root, hoursPicker, minutesPicker,
                                                        typePicker, tvBed, tvCancel, tvOk, tvWakeup);
                                                this.prefsHolder = LazyKt.lazy(new StoreFactory(context, 3));
                                                // These defaults are immediately replaced by the
                                                // saved times parsed below.
                                                this.wakeMinute = "00";
                                                this.wakeHour = "06";
                                                this.wakeAmPm = "AM";
                                                this.bedMinute = "00";
                                                this.bedHour = "11";
                                                this.bedAmPm = "PM";
                                                this.wakeTimeText = "";
                                                this.bedTimeText = "";
                                                setContentView(root);
                                                Window window = getWindow();
                                                if (window != null) {
                                                    // Full width, wrap-content height, centered, on a
                                                    // transparent background.
                                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    window.setGravity(Gravity.CENTER);
                                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                }
                                                // stored values have the form "hour:minute:AM|PM"
                                                String wakeTime = getPrefs().getWakeTime();
                                                // A null stored time makes checkNotNull throw, and a
                                                // value with fewer than three colon-separated parts
                                                // makes get(1) or get(2) throw, so construction
                                                // fails until both times are stored. For example
                                                // "06:30:AM" splits into "06", "30" and "AM"; each
                                                // part re-reads and re-splits the preference.
                                                Intrinsics.checkNotNull(wakeTime);
                                                this.wakeHour = (String) StringsKt.split(wakeTime, new String[]{":"}, false, 0).get(0);
                                                wakeTime = getPrefs().getWakeTime();
                                                Intrinsics.checkNotNull(wakeTime);
                                                this.wakeMinute = (String) StringsKt.split(wakeTime, new String[]{":"}, false, 0).get(1);
                                                wakeTime = getPrefs().getWakeTime();
                                                Intrinsics.checkNotNull(wakeTime);
                                                this.wakeAmPm = (String) StringsKt.split(wakeTime, new String[]{":"}, false, 0).get(2);
                                                // The bed time is parsed the same way, so "11:00:PM"
                                                // gives hour "11", minute "00" and marker "PM".
                                                String bedTime = getPrefs().getBedTime();
                                                Intrinsics.checkNotNull(bedTime);
                                                this.bedHour = (String) StringsKt.split(bedTime, new String[]{":"}, false, 0).get(0);
                                                bedTime = getPrefs().getBedTime();
                                                Intrinsics.checkNotNull(bedTime);
                                                this.bedMinute = (String) StringsKt.split(bedTime, new String[]{":"}, false, 0).get(1);
                                                bedTime = getPrefs().getBedTime();
                                                Intrinsics.checkNotNull(bedTime);
                                                this.bedAmPm = (String) StringsKt.split(bedTime, new String[]{":"}, false, 0).get(2);
                                                Log.d("timedialog", ": " + this.wakeHour);
                                                Log.d("timedialog", ": " + this.wakeMinute);
                                                Log.d("timedialog", ": " + this.wakeAmPm);
                                                Log.d("timedialog", ": " + this.bedHour);
                                                Log.d("timedialog", ": " + this.bedMinute);
                                                Log.d("timedialog", ": " + this.bedAmPm);
                                                Log.d("timedialog", ": " + this.wakeTimeText);
                                                Log.d("timedialog", ": " + this.bedTimeText);
                                                Log.d("timedialog", ": $");
                                                Log.d("timedialog", ": $");
                                                Log.d("timedialog", ": $");
                                                // Runs after parsing so the pickers open on the
                                                // saved times rather than the defaults.
                                                setupPickers();
                                                // Kind 0 makes the listener cancel and kind 1 makes
                                                // it confirm; the tab selectors take 0 for wake-up
                                                // and 1 for bed time.
                                                tvCancel.setOnClickListener(new TimeDialogClickListener(this, 0));
                                                tvOk.setOnClickListener(new TimeDialogClickListener(this, 1));
                                                ViewClicks.setOnClick(tvWakeup, new SleepTabSelector(this, this.binding, 0));
                                                ViewClicks.setOnClick(tvBed, new SleepTabSelector(this, this.binding, 1));
                                                return;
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
        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Rebuilds all three pickers from scratch on each call, attaching fresh pick listeners and
     * selecting the values of the tab chosen by isBedMode. It is called on construction, on every
     * tab switch and on confirm.
     */
    public final void setupPickers() {
        ArrayList hours = new ArrayList();
        ArrayList minutes = new ArrayList();
        ArrayList periods = new ArrayList();
        for (int i = 0; i < 12; i++) {
            // Hour 0 is shown as "12", so the twelve entries run "12", "01" to "09", "10", "11",
            // matching the two-digit text later passed to setSelected.
            if (i == 0) {
                hours.add("12");
            } else {
                hours.add(i < 10 ? "0" + i : String.valueOf(i));
            }
        }
        // Listener kinds 0, 1 and 2 route picks to the hour, minute and AM/PM fields respectively.
        this.binding.pvHours.setData(hours);
        this.binding.pvHours.setOnSelectListener(new TimePickListener(this, 0));
        if (this.isBedMode) {
            this.binding.pvHours.setSelected(this.bedHour);
        } else {
            this.binding.pvHours.setSelected(this.wakeHour);
        }
        for (int minute = 0; minute < 60; minute++) {
            // Single-digit minutes are padded, so 5 becomes "05".
            minutes.add(minute < 10 ? "0" + minute : String.valueOf(minute));
        }
        this.binding.pvMinutes.setData(minutes);
        this.binding.pvMinutes.setOnSelectListener(new TimePickListener(this, 1));
        if (this.isBedMode) {
            this.binding.pvMinutes.setSelected(this.bedMinute);
        } else {
            this.binding.pvMinutes.setSelected(this.wakeMinute);
        }
        // The AM/PM picker shows localized labels, so the stored literal marker is mapped to a
        // label before selection; any stored marker other than "AM" selects the PM label.
        String amText = getContext().getString(R.string.am);
        periods.add(amText);
        String pmText = getContext().getString(R.string.pm);
        periods.add(pmText);
        this.binding.pvType.setData(periods);
        this.binding.pvType.setOnSelectListener(new TimePickListener(this, 2));
        if (this.isBedMode) {
            this.binding.pvType.setSelected(Intrinsics.areEqual(this.bedAmPm, "AM") ? amText : pmText);
        } else {
            this.binding.pvType.setSelected(Intrinsics.areEqual(this.wakeAmPm, "AM") ? amText : pmText);
        }
    }

    // Converts a 12-hour value with its AM/PM marker to a two-digit 24-hour value.
    public static String to24Hour(String hour, String amPm) {
        // For example "12" AM gives "00", "12" PM gives "12", "11" PM gives "23" and "06" AM gives
        // "06". A marker other than "AM" or "PM" yields "00", and a non-numeric hour throws
        // NumberFormatException.
        int hour24;
        if (Intrinsics.areEqual(amPm, "AM")) {
            hour24 = Integer.parseInt(hour) % 12;
        } else if (Intrinsics.areEqual(amPm, "PM")) {
            hour24 = Integer.parseInt(hour) % 12 + 12;
        } else {
            hour24 = 0;
        }
        return hour24 < 10 ? "0" + hour24 : String.valueOf(hour24);
    }

    /**
     * Goes through the lazy holder, so the first call creates the preferences instance and later
     * calls reuse it.
     */
    public final AppPreferences getPrefs() {
        return (AppPreferences) this.prefsHolder.getValue();
    }

    /**
     * Highlights one tab label with white text on a blue rounded background and dims the other to
     * gray on a transparent background; the caller passes the chosen tab first.
     */
    public static final void setSelectedStyle(TimeDialog dialog, TextView selected, TextView unselected) {
        selected.setTextColor(dialog.getContext().getColor(R.color.white));
        selected.setBackgroundResource(R.drawable.bg_btn_blue_r10);
        unselected.setTextColor(dialog.getContext().getColor(R.color.color_8E8E93));
        unselected.setBackgroundColor(dialog.getContext().getColor(R.color.transparent));
    }
}
