/*
 * Acts on the reminder screen in one of four modes set at construction. Mode 0 flips an alarm on
 * or off, saves it, and then schedules or cancels its system alarms. Modes 1 and 2 reload the
 * fragment's alarm list. Any other mode logs the add click and opens the add-alarm dialog. Modes 0
 * to 2 cast the argument to AlarmItem and throw if it is null; the last mode ignores the argument.
 * ReminderFragment creates mode 0 for its adapter and mode 3 for its add button, AlarmPopupAction
 * creates mode 1, and mode 3 creates mode 2. cancelAlarm is a static helper that clears the same
 * request codes.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewHelpers;

import app.adapter.TaggedDispatcher;
import app.schedule.BarcodeWriter;

import com.welvora.ads.util.manager.native_ad.NativeManager;
import com.brivodex.waterreminder.watertracker.dialog.alarm.DrinkWaterAlarmReceiver;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;

import model.AlarmItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import dialogs.AlarmDialogs;

public final class AlarmToggleHandler extends Lambda implements Function1 {
    public final int mode;
    public final ReminderFragment fragment;

    public AlarmToggleHandler(ReminderFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                AlarmItem alarm = (AlarmItem) obj;
                ReminderFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(alarm, "it");
                // The ad is reloaded before the toggle. A null manager, as before initViews has
                // set it, is skipped.
                NativeManager nativeManager = fragment.nativeAdManager;
                if (nativeManager != null) {
                    nativeManager.reloadAdNow();
                }
                // Flip the flag first: both DatabaseHelper.updateAlarm and the branch below read
                // the new value.
                alarm.enabled = !alarm.enabled;
                DatabaseHelper.updateAlarm(alarm);
                if (alarm.enabled) {
                    Context contextRequireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                    // Turning an alarm on hands scheduling to BarcodeWriter.scheduleAlarm. Turning
                    // it off cancels inline below, using the same request-code formula as
                    // cancelAlarm.
                    BarcodeWriter.scheduleAlarm(contextRequireContext, alarm);
                } else {
                    Context contextRequireContext2 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                    // TaggedDispatcher is read as a pair: first is cast to Context and second to
                    // AlarmManager.
                    TaggedDispatcher taggedDispatcher = new TaggedDispatcher(contextRequireContext2);
                    int hour = alarm.hour;
                    int minute = alarm.minute;
                    // parseWeekdays turns the stored days value into the numbers used as the last
                    // part of each request code. An empty list takes the single code ending in 70.
                    ArrayList<Integer> days = BarcodeWriter.parseWeekdays(alarm.days);
                    Intent intent = new Intent(contextRequireContext2, DrinkWaterAlarmReceiver.class);
                    if (days.isEmpty()) {
                        // The request code is hour*10000 + minute*100 + 70, so 8:30 gives 83070.
                        // Cancel only removes an alarm whose PendingIntent matches in request code
                        // and intent.
                        PendingIntent broadcast = PendingIntent.getBroadcast((Context) taggedDispatcher.first, (hour * 10000) + (minute * 100) + 70, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        ((AlarmManager) taggedDispatcher.second).cancel(broadcast);
                    } else {
                        for (Integer num : days) {
                            // Each day gets its own code ending in the day number, so 8:30 on day
                            // 3 gives 80000 + 3000 + 3 = 83003.
                            PendingIntent broadcast2 = PendingIntent.getBroadcast((Context) taggedDispatcher.first, (hour * 10000) + (minute * 100) + num.intValue(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            ((AlarmManager) taggedDispatcher.second).cancel(broadcast2);
                        }
                    }
                }
                break;
            case 1:
                AlarmItem alarm2 = (AlarmItem) obj;
                ReminderFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(alarm2, "it");
                // Modes 1 and 2 only null-check the alarm and rebuild the list from the database,
                // so the list shows what the database now holds.
                fragment2.refreshAlarms();
                break;
            case 2:
                AlarmItem existing = (AlarmItem) obj;
                ReminderFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(existing, "it");
                fragment3.refreshAlarms();
                break;
            default:
                ReminderFragment fragment4 = this.fragment;
                Context contextRequireContext3 = fragment4.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext3, "requireContext(...)");
                // Mode 3 logs the add_alarm_click event with the fragment's context;
                // requireContext throws if the fragment is detached.
                ViewHelpers.logEvent(contextRequireContext3, "add_alarm_click");
                NativeManager nativeManager2 = fragment4.nativeAdManager;
                if (nativeManager2 != null) {
                    nativeManager2.reloadAdNow();
                }
                // The new alarm has empty days and title, id 0, and is enabled at 8:00. Mode 2
                // rebuilds the list when the dialog calls back.
                AlarmDialogs.newInstance("add_alarm", new AlarmItem("", 0, "", 8, 0, true), new AlarmToggleHandler(fragment4, 2)).show(fragment4.getChildFragmentManager(), "add_alarm_dialog");
                break;
        }
        return unit;
    }

    /** Cancels every PendingIntent scheduleAlarm set for the alarm's time and days (edit and delete). */
    public static void cancelAlarm(Context context, AlarmItem alarm) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, DrinkWaterAlarmReceiver.class);
        ArrayList<Integer> days = BarcodeWriter.parseWeekdays(alarm.days);
        if (days.isEmpty()) {
            // Adding 70 for an alarm with no days lets one loop cover both cases and matches the
            // inline code in invoke, so 7:05 gives 70000 + 500 + 70 = 70570.
            days.add(70);
        }
        for (Integer day : days) {
            // Each cancel builds a fresh PendingIntent with FLAG_UPDATE_CURRENT and
            // FLAG_IMMUTABLE. AlarmManager.cancel removes any alarm whose PendingIntent equals it.
            alarmManager.cancel(PendingIntent.getBroadcast(context, (alarm.hour * 10000) + (alarm.minute * 100) + day, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }
}
