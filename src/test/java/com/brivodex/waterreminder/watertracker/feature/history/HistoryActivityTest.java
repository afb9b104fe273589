/*
 * Stores three days and three drinks straight into the database, then opens the history screen.
 * The checks run against the adapter's items. The third day, stored with 0 ml and no drink rows,
 * must not produce a section. On the second day the 18:00 drink must come before the 08:00 one.
 */
package com.brivodex.waterreminder.watertracker.feature.history;

import static org.junit.Assert.assertEquals;

import app.drink.db.TodayDrink;
import app.drinkwater.db.DrinkWaterModel;
import app.history.HistoryAdapter;
import app.history.HistorySection;

import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The history screen: one section per stored day, newest day first, its drinks newest first. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    @Test
    public void groupsRecordsByDayNewestFirst() {
        DatabaseHelper.insertDay(new DrinkWaterModel("2031-03-01", 0, "ml", 250, 2000, true));
        DatabaseHelper.insertDay(new DrinkWaterModel("2031-03-02", 0, "ml", 500, 2000, true));
        DatabaseHelper.insertDay(new DrinkWaterModel("2031-03-03", 0, "ml", 0, 2000, true));
        DatabaseHelper.insertDrink(new TodayDrink("2031-03-01 09:00:00", 0, 250, 2000, "Water", "ml"));
        DatabaseHelper.insertDrink(new TodayDrink("2031-03-02 08:00:00", 0, 200, 2000, "Water", "ml"));
        DatabaseHelper.insertDrink(new TodayDrink("2031-03-02 18:00:00", 0, 300, 2000, "Tea", "ml"));

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        HistoryAdapter adapter = activity.adapter;
        // Two items from three stored days: the count covers sections only, not their drinks, and
        // the empty day is left out.
        assertEquals(2, adapter.getItemCount());
        HistorySection newest = (HistorySection) adapter.items.get(0);
        assertEquals("2031-03-02", newest.title);
        // The later of the second day's two drinks comes first within its section.
        assertEquals("2031-03-02 18:00:00", ((TodayDrink) newest.entries.get(0)).dateTime);
        assertEquals("2031-03-01", ((HistorySection) adapter.items.get(1)).title);
    }
}
