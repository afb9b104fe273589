/*
 * Adds a drink from the statistics tab under Robolectric and checks it in the database and in the
 * month chart. The add-drink sheet is opened from the fragment and a cup is tapped in its list.
 * The date comes from a CalendarDialog grid and the time from a TimePickerDialog fed through
 * TimePickerCallback; saving then writes the drink. Each picker is read as the latest shown
 * dialog, so the click that opens it must come first.
 */
package calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.dialogs.CalendarDialog;
import app.dialogs.TimePickerCallback;
import app.dialogs.TimePickerDialog;
import app.drink.db.TodayDrink;
import app.home.CustomTemplateTest;
import app.home.HomeFragmentTest;
import app.template.Template;
import app.templates.TemplateType;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.utils.custom.customcalender.CalendarCustomView;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.github.mikephil.charting.data.BarEntry;

/** Add drink on the statistics tab: the day and time picked in the sheet's pickers get the custom cup tapped there, the chart follows. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsAddDrinkTest {
    @Test
    public void aDrinkLoggedOnAPickedDayShowsInTheMonthChart() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("data", 0).edit().putInt("daily_goal", 2000).apply();
        // A 180 ml Tea template against a 2000 ml daily goal gives the chart a simple percentage
        // to check.
        DatabaseHelper.database.templateDao().insert(new Template(0, R.drawable.ic_temp_tea, "Tea", 180, TemplateType.DEFAULT, true));
        StatisticsFragment fragment = new StatisticsFragment();
        HomeFragmentTest.host(fragment);

        fragment.getBinding().tvAddDrink.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = fragment.getChildFragmentManager().findFragmentByTag("edit_temp_dialog2");
        // Tapping list position 1 picks the cup; the assertions below show it is the Tea template.
        CustomTemplateTest.tap(sheet.getView().findViewById(R.id.recyclerView), 1);
        sheet.getView().findViewById(R.id.tv_date).performClick();
        CalendarDialog picker = (CalendarDialog) ShadowDialog.getLatestDialog();
        GridView grid = ((CalendarCustomView) picker.findViewById(R.id.calendar_custom_view)).grid;
        // The first day of this month: never in the future, never a faded cell
        int first = 0;
        while (grid.getAdapter().getView(first, null, grid).getAlpha() != 1f) first++;
        // The same index serves as both the position and the id of the clicked cell.
        grid.performItemClick(null, first, first);
        picker.findViewById(R.id.tv_choose_date).performClick();
        // The time wheels settle on 7, 05, PM; OK hands "7:5 PM" to the sheet
        sheet.getView().findViewById(R.id.tv_time).performClick();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        new TimePickerCallback(clock, 0).onSelect("7");
        new TimePickerCallback(clock, 1).onSelect("05");
        new TimePickerCallback(clock, 2).onSelect(context.getString(R.string.pm));
        clock.findViewById(R.id.tv_ok).performClick();
        sheet.getView().findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The day key is formatted from the Date behind the clicked cell, and its day of month
        // must be 01.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format((Date) grid.getAdapter().getItem(first));
        assertEquals(day.substring(8), "01");
        TodayDrink logged = DatabaseHelper.getDrinksByDate(day).get(0);
        // 7 PM with minute 05 is stored in 24-hour form with seconds: 19:05:00.
        assertEquals(day + " 19:05:00", logged.dateTime);
        assertEquals("Tea", logged.type);
        // The day's total holds just this one drink.
        assertEquals(180, DatabaseHelper.getDay(day).totalWater);
        BarEntry bar = fragment.getEntries().get(0);
        assertEquals(1f, bar.x, 0f);
        // The bar's x is the day of month, 1. Its y is the goal percentage: 180 × 100 / 2000 = 9.
        assertEquals(9f, bar.y, 0f);
    }
}
