/*
 * Seeds drinks and day totals for this week's Monday and for February, hosts StatisticsFragment,
 * and checks its week, month and year views. The expected values are worked out against the real
 * current date. Which month the Monday and February fall in changes the monthly total but not the
 * other checks. The year view is reached by clicking tvYear and idling. The fragment's calendar
 * field holds the month in view and must end on the current one.
 */
package calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.drink.db.TodayDrink;
import app.drinkwater.db.DrinkWaterModel;
import app.home.HomeFragmentTest;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.github.mikephil.charting.data.BarEntry;

/** The statistics tab on stored days: this week's circles, completion and frequency, this month's average, then the year's bars. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {
    @Test
    public void weekCirclesAndYearBarsFollowTheStoredDays() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("data", 0).edit().putInt("daily_goal", 2000).apply();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar monday = Calendar.getInstance();
        // Setting Monday as the first day of the week before choosing DAY_OF_WEEK keeps the date
        // inside the current week. That week may still reach back into the previous month.
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String mondayKey = day.format(monday.getTime());
        // One day at 1000 ml of a 2000 ml goal, plus two drinks of 400 and 600 ml on that day.
        DatabaseHelper.insertDay(new DrinkWaterModel(mondayKey, 0, "ml", 1000, 2000, true));
        DatabaseHelper.insertDrink(new TodayDrink(mondayKey + " 08:00:00", 0, 400, 2000, "Water", "ml"));
        DatabaseHelper.insertDrink(new TodayDrink(mondayKey + " 12:00:00", 0, 600, 2000, "Tea", "ml"));
        // February of this year: 28 or 29 days of a 2000 ml goal
        Calendar feb = Calendar.getInstance();
        feb.set(Calendar.MONTH, Calendar.FEBRUARY);
        feb.set(Calendar.DAY_OF_MONTH, 10);
        // Read after the date is moved into February, so this is 28 or 29 for the current year.
        int febDays = feb.getActualMaximum(Calendar.DAY_OF_MONTH);
        DatabaseHelper.insertDay(new DrinkWaterModel(day.format(feb.getTime()), 0, "ml", 5600, 2000, true));
        int shownMonth = Calendar.getInstance().get(Calendar.MONTH);

        StatisticsFragment fragment = new StatisticsFragment();
        ActivityController<AppCompatActivity> controller = HomeFragmentTest.host(fragment);

        // Monday's circle shows 1000 × 100 / 2000 = 50.
        assertEquals(50, fragment.getBinding().tvMo.progress);
        // The two drinks logged that week give a frequency of 2.
        assertEquals(context.getString(R.string._drink_frequency, 2), fragment.getBinding().tvDrinkFrequency.getText().toString());
        // The week's completion is averaged over seven days in integer arithmetic: 50 / 7 = 7.
        assertEquals(context.getString(R.string._average_completion, 50 / 7), fragment.getBinding().tvAverageComplete.getText().toString());
        // The monthly average is this month's (the Monday's 1000 ml if it falls in it, February's 5600 ml in February), through Prev, a resume and Next
        Calendar now = Calendar.getInstance();
        int monthTotal = (monday.get(Calendar.MONTH) == now.get(Calendar.MONTH) ? 1000 : 0) + (shownMonth == Calendar.FEBRUARY ? 5600 : 0);
        // Divided by the days in the current month with integer division; for example, a 30-day
        // month gives 1000 / 30 = 33.
        String thisMonth = context.getString(R.string._monthly_average, monthTotal / now.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals(thisMonth, fragment.getBinding().tvMonthlyAverage.getText().toString());
        fragment.getBinding().ivPrevious.performClick();
        controller.pause().resume();
        assertEquals(thisMonth, fragment.getBinding().tvMonthlyAverage.getText().toString());
        fragment.getBinding().ivNext.performClick();
        assertEquals(thisMonth, fragment.getBinding().tvMonthlyAverage.getText().toString());

        fragment.getBinding().tvYear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BarEntry february = null;
        for (BarEntry entry : fragment.getEntries()) {
            if (entry.x == 2f) february = entry;
        }
        assertEquals(12, fragment.getEntries().size());
        // February's bar is the month's share of its goal. With 28 days that is 560000 / 56000 =
        // 10; with 29 days, 560000 / 58000 = 9 after integer division.
        assertEquals((float) (5600 * 100 / (febDays * 2000)), february.y, 0f);
        // Switching to the year view leaves the fragment's calendar on the current month.
        assertEquals(shownMonth, fragment.calendar.get(Calendar.MONTH));
    }
}
