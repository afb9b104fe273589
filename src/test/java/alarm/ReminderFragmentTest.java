/*
 * Runs the reminders tab under Robolectric against the real database and AlarmManager shadow. Each
 * test hosts a ReminderFragment through HomeFragmentTest.host and drives it by clicking views.
 * After each click it lets the main looper run, then checks the stored alarms through
 * DatabaseHelper and the scheduled ones through the sorted request codes of their PendingIntents.
 */
package alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import alarm.setup.AddAlarmDialog;

import app.home.HomeFragmentTest;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.AlarmItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialogs.SoundsDialog;

import repeatalarm.RepeatAlarmDialog;

/** The reminders tab on the real database and AlarmManager: list, add, repeat, edit, delete, toggle. */
@RunWith(RobolectricTestRunner.class)
public class ReminderFragmentTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // This lets the shadow AlarmManager accept exact alarms, so the scheduling code under test
        // does not hit a permission refusal.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    private static void idle() {
        // This runs every main-looper task due within the next 2 s, including delayed posts, so
        // dialogs, list updates and toasts have settled before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private ReminderFragment show() {
        ReminderFragment fragment = new ReminderFragment();
        HomeFragmentTest.host(fragment);
        idle();
        return fragment;
    }

    private List<Integer> scheduledCodes() {
        List<Integer> codes = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            codes.add(shadowOf(alarm.operation).getRequestCode());
        }
        // Sorting makes the result independent of scheduling order, so it can be compared with a
        // List.of in ascending order.
        codes.sort(null);
        return codes;
    }

    private static View row(ReminderFragment fragment, int position) {
        RecyclerView list = fragment.getBinding().rcvAlarm;
        // A RecyclerView with no size binds no rows, and findViewHolderForAdapterPosition would
        // return null. Laying it out at 1000 by 2000 px lets it create holders for the first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Sorted by time; the first-run pass switches off (and leaves unscheduled) alarms outside 6:00 AM..11:00 PM. */
    @Test
    public void listsAlarmsByTimeAndFirstRunSwitchesOffThoseOutsideWakingHours() {
        // The 23:30 alarm is inserted first, so a 7:05 row at position 0 shows that the list is
        // sorted by time, not by insertion.
        DatabaseHelper.database.alarmDao().insert(new AlarmItem("", 0, "", 23, 30, true));
        DatabaseHelper.database.alarmDao().insert(new AlarmItem("", 0, "", 7, 5, true));
        ReminderFragment fragment = show();

        assertEquals(View.GONE, fragment.getBinding().llNoData.getVisibility());
        assertEquals("7:05", ((android.widget.TextView) row(fragment, 0).findViewById(R.id.tv_time)).getText().toString());
        // Row 1 is the 23:30 alarm, so its switch shows the first-run pass turned it off.
        assertFalse(((android.widget.CompoundButton) row(fragment, 1).findViewById(R.id.sw_select_alarm)).isChecked());
        assertFalse(DatabaseHelper.getAllAlarms().get(0).enabled);
        // The empty result covers both rows, so the first-run pass here leaves even the 7:05 alarm
        // unscheduled.
        assertTrue(scheduledCodes().isEmpty());
    }

    /** Add at 08:00 with Monday and Wednesday: stored, scheduled weekly on both; the same again is refused. */
    @Test
    public void addsAlarmWithRepeatDaysAndRefusesADuplicate() {
        // Unlike the first test, fist_main is stored as false before the fragment is shown.
        context.getSharedPreferences("data", 0).edit().putBoolean("fist_main", false).apply();
        ReminderFragment fragment = show();
        assertEquals(View.VISIBLE, fragment.getBinding().llNoData.getVisibility());
        // Both passes enter the same time and days, so the second pass is the duplicate that gets
        // refused.
        for (int i = 0; i < 2; i++) {
            click(fragment.getBinding().tvAddAlarm);
            AddAlarmDialog dialog = (AddAlarmDialog) fragment.getChildFragmentManager().findFragmentByTag("add_alarm_dialog");
            click(dialog.binding.llRepeat);
            RepeatAlarmDialog repeat = (RepeatAlarmDialog) dialog.getChildFragmentManager().findFragmentByTag("repeat_dialog");
            RecyclerView days = repeat.getView().findViewById(R.id.recyclerView);
            days.measure(0, 0);
            days.layout(0, 0, 1000, 2000);
            // Positions 0 and 2 are chosen. The following assert shows they are stored as the days
            // string "02".
            click(days.findViewHolderForAdapterPosition(0).itemView);
            click(days.findViewHolderForAdapterPosition(2).itemView);
            click(repeat.getView().findViewById(R.id.tv_ok));
            assertEquals("02", dialog.newAlarmModel.days);
            click(dialog.binding.tvAddTime);
        }
        // The refusal is seen only through the latest toast. The later asserts show the refused
        // pass stored and scheduled nothing.
        assertEquals(context.getString(R.string.alarm_is_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(1, DatabaseHelper.getAllAlarms().size());
        // The one stored alarm gives two scheduled entries, with these request codes.
        assertEquals(List.of(80002, 80004), scheduledCodes());
        assertEquals(1, fragment.getBinding().rcvAlarm.getAdapter().getItemCount());
    }

    /** A rotation while the sound or repeat sheet is open recreates the sheets; the choice then made still reaches the add sheet. */
    @Test
    public void soundAndRepeatDaysChosenAfterRotationReachTheAlarm() {
        context.getSharedPreferences("data", 0).edit().putBoolean("fist_main", false).apply();
        ActivityController<AppCompatActivity> controller = HomeFragmentTest.host(new ReminderFragment());
        idle();
        click(((ReminderFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content)).getBinding().tvAddAlarm);
        click(addSheet(controller).binding.llSounds);
        // Recreating the activity replaces every fragment instance, so the fragment, the add sheet
        // and the child sheets are looked up again afterwards rather than held in variables.
        controller.recreate();
        idle();
        SoundsDialog sounds = (SoundsDialog) addSheet(controller).getChildFragmentManager().findFragmentByTag("sounds_dialog");
        sounds.binding.recyclerView.measure(0, 0);
        sounds.binding.recyclerView.layout(0, 0, 1000, 2000);
        // The fourth row of the sounds list is tapped; the expected label is the ringtone3 string.
        click(sounds.binding.recyclerView.getChildAt(3));
        click(sounds.binding.tvOk);
        assertEquals(context.getString(R.string.ringtone3), addSheet(controller).binding.tvSounds.getText().toString());

        click(addSheet(controller).binding.llRepeat);
        controller.recreate();
        idle();
        RepeatAlarmDialog repeat = (RepeatAlarmDialog) addSheet(controller).getChildFragmentManager().findFragmentByTag("repeat_dialog");
        RecyclerView days = repeat.getView().findViewById(R.id.recyclerView);
        days.measure(0, 0);
        days.layout(0, 0, 1000, 2000);
        // Tapping position 4 alone stores the days string "4".
        click(days.findViewHolderForAdapterPosition(4).itemView);
        click(repeat.getView().findViewById(R.id.tv_ok));
        click(addSheet(controller).binding.tvAddTime);
        assertEquals("4", DatabaseHelper.getAllAlarms().get(0).days);
    }

    private static AddAlarmDialog addSheet(ActivityController<AppCompatActivity> controller) {
        // The fragment is found in the current activity's content container, so each call reaches
        // the instance made after the latest recreate.
        ReminderFragment fragment = (ReminderFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        return (AddAlarmDialog) fragment.getChildFragmentManager().findFragmentByTag("add_alarm_dialog");
    }

    /** Edit moves the schedule to the new time; delete removes the row and its schedule. */
    @Test
    public void editReschedulesAndDeleteRemovesFromTheMoreMenu() {
        context.getSharedPreferences("data", 0).edit().putBoolean("fist_main", false).apply();
        DatabaseHelper.database.alarmDao().insert(new AlarmItem("", 0, "", 8, 0, true));
        // The alarm is scheduled before the fragment opens, so the edit has an existing schedule
        // to move.
        app.schedule.BarcodeWriter.scheduleAlarm(context, DatabaseHelper.getAllAlarms().get(0));
        ReminderFragment fragment = show();

        click(row(fragment, 0).findViewById(R.id.iv_more));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_edit));
        // The edit sheet is tagged with the alarm's id as a string, unlike the add sheet's fixed
        // tag.
        AddAlarmDialog dialog = (AddAlarmDialog) fragment.getChildFragmentManager().findFragmentByTag(String.valueOf(DatabaseHelper.getAllAlarms().get(0).id));
        // Calling the hour picker's listener directly sets hour 09 without animating the wheel.
        dialog.binding.pvHours.onSelectListener.onSelect("09");
        click(dialog.binding.tvAddTime);
        assertEquals(9, DatabaseHelper.getAllAlarms().get(0).hour);
        // The list holds only the new code, so the schedule made for 8:00 was cancelled.
        assertEquals(List.of(90070), scheduledCodes());

        click(row(fragment, 0).findViewById(R.id.iv_more));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_delete));
        // The more menu's delete opens a confirmation dialog, and its own tv_delete must be
        // clicked before anything is removed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        assertTrue(DatabaseHelper.getAllAlarms().isEmpty());
        assertTrue(scheduledCodes().isEmpty());
        assertEquals(View.VISIBLE, fragment.getBinding().llNoData.getVisibility());
    }

    /** The row switch stores the flag and cancels or sets the alarm. */
    @Test
    public void switchTurnsAlarmOffAndOnAgain() {
        context.getSharedPreferences("data", 0).edit().putBoolean("fist_main", false).apply();
        DatabaseHelper.database.alarmDao().insert(new AlarmItem("6", 0, "", 8, 0, true));
        ReminderFragment fragment = show();

        // The first click turns the switch off: the stored flag becomes false and no alarm stays
        // scheduled.
        click(row(fragment, 0).findViewById(R.id.sw_select_alarm));
        assertFalse(DatabaseHelper.getAllAlarms().get(0).enabled);
        assertTrue(scheduledCodes().isEmpty());
        click(row(fragment, 0).findViewById(R.id.sw_select_alarm));
        assertTrue(DatabaseHelper.getAllAlarms().get(0).enabled);
        // The second click stores the flag as true again and schedules one alarm with this request
        // code.
        assertEquals(List.of(80001), scheduledCodes());
    }
}
