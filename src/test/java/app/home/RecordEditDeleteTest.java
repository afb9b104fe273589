/*
 * Seeds today's day row with a 700 ml total and two records, 400 ml Water and 300 ml Tea, then
 * drives a PopupAction for each. The constructor taking the record first leads to the edit sheet,
 * where the half-cup option and save shrink the first record. The constructor taking the record
 * last leads to a confirmation whose delete button removes the second record. After each step the
 * database is read back to check that the record and the day total were recomputed, and finally
 * the home tab's total label.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import app.drink.db.TodayDrink;
import app.drinkwater.db.DrinkWaterModel;
import app.schedule.BarcodeWriter;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A record's popup actions on the home tab: the sheet's fractions and the delete confirmation. */
@RunWith(RobolectricTestRunner.class)
public class RecordEditDeleteTest {
    @Test
    public void editingToHalfAndDeletingRecomputeTodaysTotal() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("data", 0).edit().putInt("daily_goal", 2000).apply();
        String today = BarcodeWriter.getTodayDate(context);
        // The 700 total equals 400 plus 300, so every later total follows from the records alone.
        DatabaseHelper.insertDay(new DrinkWaterModel(today, 0, "ml", 700, 2000, true));
        DatabaseHelper.insertDrink(new TodayDrink(today + " 07:00:00", 0, 400, 2000, "Water", "ml"));
        DatabaseHelper.insertDrink(new TodayDrink(today + " 08:00:00", 0, 300, 2000, "Tea", "ml"));
        HomeFragment home = HomeFragmentTest.showHome();

        // Edit: half of the 400 ml record
        TodayDrink first = DatabaseHelper.getDrinksByDate(today).get(0);
        new PopupAction(first, home, new PopupWindow(context)).invoke(home.getView());
        // Idling lets the sheet's fragment transaction run, so the tag lookup below finds it.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = home.getChildFragmentManager().findFragmentByTag("edit_record_home");
        sheet.getView().findViewById(R.id.ll_0_5cup).performClick();
        sheet.getView().findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Half of 400 is 200, and the day total becomes 200 plus 300, which is 500.
        assertEquals(200, DatabaseHelper.getDrinksByDate(today).get(0).amountWater);
        assertEquals(500, DatabaseHelper.getDay(today).totalWater);

        // Delete: the confirmation's delete button removes the record
        new PopupAction(home, new PopupWindow(context), DatabaseHelper.getDrinksByDate(today).get(1)).invoke(home.getView());
        // The confirmation is the latest dialog shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the 200 ml Water record remains, so the total drops from 500 to 200.
        assertEquals(1, DatabaseHelper.getDrinksByDate(today).size());
        assertEquals(200, DatabaseHelper.getDay(today).totalWater);
        // The label is checked as well, so the fragment must refresh its view and not just the
        // database.
        assertEquals(context.getString(R.string.ml, 200), home.getBinding().tvTotalToday.getText().toString());
    }
}
