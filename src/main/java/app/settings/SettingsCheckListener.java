/*
 * Writes a switch's new state into the settings preferences, mirrors it on the matching switch in
 * the fragment's binding, and logs a click event. For the stop-alarm switch it also checks today's
 * water record. Once today's total has reached the daily target while stopalarm is on, it marks
 * the alarm as stopped for the day and stores today's date.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewHelpers;

import databinding.FragmentSettingsBinding;
import app.drinkwater.db.DrinkWaterModel;
import prefs.AppPreferences;
import app.schedule.BarcodeWriter;

import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several switches, chosen by kind. Kinds 0–2 expect a SettingsFragment
 * target; any other kind does nothing.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Cast in kinds 0–2; a target of another type there fails with ClassCastException.
     */
    public final Object target;

    public SettingsCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SettingsFragment fragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((FragmentSettingsBinding) fragment.getBinding()).switchVibrate.setChecked(checked);
                SharedPreferences.Editor editor = fragment.getPrefs().editor;
                editor.putBoolean("vibrate", checked);
                editor.apply();
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                ViewHelpers.logEvent(context, "off_vibrate_click");
                // apply updates the in-memory copy at once, so this read already logs the new
                // value.
                Log.d("vibrate", String.valueOf(fragment.getPrefs().preferences.getBoolean("vibrate", false)));
                return;
            }
            case 1: {
                SettingsFragment fragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((FragmentSettingsBinding) fragment.getBinding()).switchFlashlight.setChecked(checked);
                SharedPreferences.Editor editor = fragment.getPrefs().editor;
                editor.putBoolean("flashlight", checked);
                editor.apply();
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                ViewHelpers.logEvent(context, "off_flashlight_click");
                return;
            }
            case 2: {
                SettingsFragment fragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Unlike kinds 0 and 1, the event is logged before the preference is written.
                ViewHelpers.logEvent(context, "on_stop_click");
                ((FragmentSettingsBinding) fragment.getBinding()).switchStopAlarm.setChecked(checked);
                SharedPreferences.Editor editor = fragment.getPrefs().editor;
                editor.putBoolean("stopalarm", checked);
                editor.apply();
                Context checkContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(checkContext, "requireContext(...)");
                // Today's record is looked up by the date string from getTodayDate. With no record
                // for today, the method returns without touching the day flags.
                DrinkWaterModel todayData = DatabaseHelper.getDay(BarcodeWriter.getTodayDate(checkContext));
                Integer valueOf = todayData != null ? Integer.valueOf(todayData.totalWater) : null;
                if (valueOf != null) {
                    Context totalContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(totalContext, "requireContext(...)");
                    DrinkWaterModel totalData = DatabaseHelper.getDay(BarcodeWriter.getTodayDate(totalContext));
                    Integer totalWater = totalData != null ? Integer.valueOf(totalData.totalWater) : null;
                    Intrinsics.checkNotNull(totalWater);
                    int total = totalWater.intValue();
                    Context targetContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(targetContext, "requireContext(...)");
                    DrinkWaterModel targetData = DatabaseHelper.getDay(BarcodeWriter.getTodayDate(targetContext));
                    Integer dailyTarget = targetData != null ? Integer.valueOf(targetData.dailyTarget) : null;
                    Intrinsics.checkNotNull(dailyTarget);
                    // For example, a total of 2000 against a target of 1800 with the switch on
                    // sets the day flags, while a total of 1500 sets nothing. Turning the switch
                    // off leaves flags set earlier untouched.
                    if (total >= dailyTarget.intValue() && fragment.getPrefs().preferences.getBoolean("stopalarm", false)) {
                        SharedPreferences.Editor dayEditor = fragment.getPrefs().editor;
                        dayEditor.putBoolean("stopalarm_in_day", true);
                        dayEditor.apply();
                        AppPreferences prefs = fragment.getPrefs();
                        Context dateContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(dateContext, "requireContext(...)");
                        String todayDate = BarcodeWriter.getTodayDate(dateContext);
                        SharedPreferences.Editor stopEditor = prefs.editor;
                        // Stored next to stopalarm_in_day to record which day that flag was set
                        // for.
                        stopEditor.putString("currentDayStopAlarm", todayDate);
                        stopEditor.apply();
                    }
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }
}
