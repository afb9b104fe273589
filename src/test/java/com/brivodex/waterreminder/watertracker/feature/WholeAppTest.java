/*
 * Runs a whole first session under Robolectric. It grants notification posting and allows exact
 * alarms, then StartApp.walk takes a copy of the start profile through the first-run screens and
 * returns the MainActivity it ends on. The test switches tabs through that activity's binding.
 * After each click, shown() lets the main looper run and returns whichever fragment now fills the
 * container, so each check sees the screen the click opened. One drink added on home must show in
 * statistics and history, the profile in settings, and a new reminder must leave one scheduled
 * alarm whose broadcast posts one notification.
 */
package com.brivodex.waterreminder.watertracker.feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.StartApp;
import com.brivodex.waterreminder.watertracker.feature.history.HistoryActivity;
import com.brivodex.waterreminder.watertracker.feature.main.MainActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import alarm.ReminderFragment;
import alarm.setup.AddAlarmDialog;
import app.drink.db.TodayDrink;
import app.history.HistorySection;
import app.home.HomeFragment;
import app.schedule.BarcodeWriter;
import calendar.StatisticsFragment;
import databinding.ActivityMainBinding;
import databinding.FragmentSettingsBinding;

/**
 * A new user on a fresh install, from the launcher through the first-run screens (as the start
 * command walks them) to the main screen: what one screen stores shows on the others.
 */
@RunWith(RobolectricTestRunner.class)
public class WholeAppTest {
    /**
     * Advances the main looper's clock by two seconds so queued and delayed work, such as fragment
     * transactions, runs. It then returns the fragment now in the container, so every caller must
     * call it after a click and before casting to the next screen.
     */
    private static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
    }

    @Test
    public void profileDrinksAndRemindersReachTheOtherScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both are set before any screen starts, because the closing steps schedule an alarm and
        // post a notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // A copy, so removing the MainActivity entry leaves the shared StartApp.USER map unchanged
        // for other tests.
        Map<String, String[]> user = new HashMap<>(StartApp.USER);
        user.remove("MainActivity");
        // The cast holds only if the walk ends on the main screen; any other final activity fails
        // here with a ClassCastException.
        MainActivity main = (MainActivity) StartApp.walk(user, null);
        ActivityMainBinding tabs = (ActivityMainBinding) main.getBinding();
        // The profile's defaults: 50 kg / 30 + 0.75 (male) + 0.75 (hot), light activity = 3.167 L
        int goal = 3167;

        HomeFragment home = (HomeFragment) shown(main);
        assertEquals("Ann", home.getBinding().tvName.getText().toString());
        // No drink has been added yet, so the remaining amount still equals the whole goal.
        assertEquals(app.getString(R.string.remaining_ml, goal), home.getBinding().tvRemaining.getText().toString());
        // A drink from the first cup (250 ml of water) ...
        home.getBinding().llAddDrink.performClick();

        // ... is in this week's statistics ...
        tabs.llStatistics.performClick();
        StatisticsFragment statistics = (StatisticsFragment) shown(main);
        // One 250 ml drink spread over seven days, with Java integer division: 250 / 7 = 35.
        assertEquals(app.getString(R.string._weekly_average_day, 250 / 7), statistics.getBinding().tvWeeklyAverage.getText().toString());
        assertEquals(app.getString(R.string._drink_frequency, 1), statistics.getBinding().tvDrinkFrequency.getText().toString());

        // ... and in the history that home's "view all" opens.
        tabs.llHome.performClick();
        ((HomeFragment) shown(main)).getBinding().tvViewall.performClick();
        // Robolectric only records the intent the click started, so the test builds
        // HistoryActivity from that same intent to see what would open.
        Intent open = shadowOf(main).getNextStartedActivity();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, open).setup().get();
        // The first adapter item must be the section for today, titled with the date text
        // BarcodeWriter.getTodayDate gives.
        HistorySection today = (HistorySection) history.adapter.items.get(0);
        assertEquals(BarcodeWriter.getTodayDate(app), today.title);
        assertEquals(250, ((TodayDrink) today.entries.get(0)).amountWater);

        tabs.llSetting.performClick();
        FragmentSettingsBinding settings = (FragmentSettingsBinding) ((app.settings.SettingsFragment) shown(main)).getBinding();
        assertEquals("Ann", settings.tvName.getText().toString());
        assertEquals(app.getString(R.string.ml, goal), settings.tvTarget.getText().toString());

        // A reminder added at the dialog's 8:00 is scheduled, and its broadcast posts the notification.
        tabs.llReminder.performClick();
        ReminderFragment reminders = (ReminderFragment) shown(main);
        reminders.getBinding().tvAddAlarm.performClick();
        // Idling commits the dialog's transaction; without it, the tag lookup below would find
        // nothing.
        shown(main);
        AddAlarmDialog add = (AddAlarmDialog) reminders.getChildFragmentManager().findFragmentByTag("add_alarm_dialog");
        add.binding.tvAddTime.performClick();
        shown(main);
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Exactly one alarm in total, so no earlier step of the walk left an alarm of its own
        // behind.
        assertEquals(1, alarms.size());
        // Sends the alarm's PendingIntent at once, as the alarm manager would at the set time; the
        // next shown() lets the receiver run before the notifications are counted.
        alarms.get(0).operation.send();
        shown(main);
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }
}
