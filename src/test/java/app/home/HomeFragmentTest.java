/*
 * Hosts HomeFragment in a themed AppCompatActivity through host(), which the other home tests
 * reuse, and drives its cup strip and drink button against the app's static database. The test
 * seeds a 2000 ml goal, a Coffee template and an earlier 200 ml record with no day row. It then
 * taps a cup and "drink", and checks the stored records, the new day total and the percentage
 * text.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.drink.db.TodayDrink;
import app.schedule.BarcodeWriter;
import app.template.Template;
import app.templates.TemplateType;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home tab on the real database, as the main screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /** The fragment added to a themed, set-up activity, the main looper idle; the tab tests' host. */
    public static ActivityController<AppCompatActivity> host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because setup runs onCreate, and AppCompat views need an
        // AppCompat theme when they are inflated.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        // commitNow adds the fragment synchronously, so its view exists on return; the idle
        // afterwards runs work the fragment posted to the main looper.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Package-private; CustomTemplateTest and RecordEditDeleteTest in this package start from it.
     */
    static HomeFragment showHome() {
        HomeFragment fragment = new HomeFragment();
        host(fragment);
        return fragment;
    }

    /** A cup tapped, then "drink": today's row is created, the record stored, the total summed. */
    @Test
    public void tappingACupAndDrinkLogsTodaysRecordAndTotal() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("data", 0).edit().putInt("daily_goal", 2000).putBoolean("is_rated", true).apply();
        String today = BarcodeWriter.getTodayDate(context);
        DatabaseHelper.database.templateDao().insert(new Template(0, R.drawable.ic_temp_coffee, "Coffee", 300, TemplateType.DEFAULT, true));
        DatabaseHelper.insertDrink(new TodayDrink(today + " 07:00:00", 0, 200, 2000, "Water", "ml"));
        // The day row is confirmed absent, so the total read at the end comes from a row that the
        // drink action created.
        assertNull(DatabaseHelper.getDay(today));

        HomeFragment home = showHome();
        RecyclerView strip = home.getBinding().rcvTemp;
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        strip.measure(0, 0);
        strip.layout(0, 0, 2000, 400);
        // Position 2 is the cup that the assertions below expect to be the inserted 300 ml Coffee
        // template.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        home.getBinding().llAddDrink.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<TodayDrink> records = DatabaseHelper.getDrinksByDate(today);
        assertEquals(2, records.size());
        assertEquals("Coffee", records.get(1).type);
        assertEquals(300, records.get(1).amountWater);
        // The earlier 200 ml record plus the new 300 ml cup gives 500.
        assertEquals(500, DatabaseHelper.getDay(today).totalWater);
        // 500 of the 2000 ml goal is 25 percent.
        assertEquals(context.getString(R.string.percent, 25), home.getBinding().tvToday.getText().toString());
    }
}
