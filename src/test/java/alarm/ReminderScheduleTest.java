/*
 * Schedules a reminder through BarcodeWriter.scheduleAlarm and checks the alarms Robolectric's
 * AlarmManager shadow records for it. The schedule helper makes the call on the test application
 * and returns the recorded alarms. The code helper reads the request code of each alarm's
 * PendingIntent. The test then checks each code against its alarm's weekday.
 */
package alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import app.schedule.BarcodeWriter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.AlarmItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** Scheduling a reminder with BarcodeWriter.scheduleAlarm, the helper the reminder screens call. */
@RunWith(RobolectricTestRunner.class)
public class ReminderScheduleTest {
    private List<ScheduledAlarm> schedule(AlarmItem alarm) {
        Application app = RuntimeEnvironment.getApplication();
        // Allows exact alarms in the shadow before the call, so the result does not depend on the
        // shadow's default for that permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        BarcodeWriter.scheduleAlarm(app, alarm);
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private static int code(ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getRequestCode();
    }

    /** Repeat days as the repeat dialog stores them ("0" Monday .. "6" Sunday) repeat weekly on those days. */
    @Test
    public void repeatDaysRepeatWeeklyOnThoseDays() {
        // Repeat days "06" name Monday and Sunday, so two alarms at 08:30 are expected, one for
        // each day.
        List<ScheduledAlarm> alarms = schedule(new AlarmItem("06", 1, "", 8, 30, true));
        assertEquals(2, alarms.size());
        List<Integer> codes = new ArrayList<>();
        Calendar trigger = Calendar.getInstance();
        for (ScheduledAlarm alarm : alarms) {
            // Each alarm repeats every seven days rather than daily.
            assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            codes.add(code(alarm));
            trigger.setTimeInMillis(alarm.getTriggerAtMs());
            // The request code's last two digits must equal the Calendar weekday. 83001 gives 1,
            // which is Calendar.SUNDAY, and 83002 gives 2, which is Calendar.MONDAY.
            assertEquals(code(alarm) % 100, trigger.get(Calendar.DAY_OF_WEEK));
            assertEquals(8, trigger.get(Calendar.HOUR_OF_DAY));
        }
        // Sorting makes the check independent of the order in which the alarms were scheduled.
        codes.sort(null);
        assertEquals(List.of(83001, 83002), codes);
    }
}
