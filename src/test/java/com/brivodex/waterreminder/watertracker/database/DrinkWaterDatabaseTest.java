/*
 * Exercises the app's Room database through DatabaseHelper's static methods and the DAOs on
 * DatabaseHelper.database, the same calls the screens make. Each test writes rows, reads them back
 * and checks totals, ids and flags. Counts and list positions are asserted directly, so the tests
 * expect a database that holds only the seeded default cup when each test starts. The alarm test
 * also drives the shared update statement by hand, acquiring, binding, executing and releasing it
 * in that order.
 */
package com.brivodex.waterreminder.watertracker.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.drink.db.TodayDrink;
import app.drinkwater.db.DrinkWaterModel;
import app.template.Template;
import app.templates.TemplateType;

import java.util.ArrayList;

import model.AlarmItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.DatabaseTransactionHelper;

/** The database App opens at start, through the helpers and DAO code the screens call. */
@RunWith(RobolectricTestRunner.class)
public class DrinkWaterDatabaseTest {
    /** Logging drinks: the day row and its records are stored, totalled, edited and read back by day. */
    @Test
    public void drinksOfADayAreStoredTotalledAndEdited() {
        String day = "2031-05-04";
        // getDay returns null for a day with no row; the delete at the end expects this same empty
        // answer again.
        assertNull(DatabaseHelper.getDay(day));
        DatabaseHelper.insertDay(new DrinkWaterModel(day, 0, "ml", 300, 2000, true));
        DatabaseHelper.insertDrink(new TodayDrink(day + " 08:00:00", 0, 300, 2000, "Water", "ml"));
        DatabaseHelper.insertDrink(new TodayDrink(day + " 09:30:00", 0, 500, 2000, "Coffee", "ml"));
        // The third record belongs to the next day, so getDrinksByDate has to keep only the two
        // records whose dateTime falls on the asked day.
        DatabaseHelper.insertDrink(new TodayDrink("2031-05-05 08:00:00", 0, 250, 2000, "Water", "ml"));

        ArrayList<TodayDrink> drinks = DatabaseHelper.getDrinksByDate(day);
        assertEquals(2, drinks.size());
        // Index 1 is the 09:30 coffee, so the list must come back in the order the records were
        // inserted; a different order breaks these checks.
        assertEquals("Coffee", drinks.get(1).type);
        assertEquals(500, drinks.get(1).amountWater);
        // The total is written as given, not added to the stored one: it reads back as exactly
        // 800, the sum of the two records on that day.
        DatabaseHelper.updateTotalWater(800, day);
        assertEquals(800, DatabaseHelper.getDay(day).totalWater);
        assertEquals(2000, DatabaseHelper.getDay(day).dailyTarget);
        // isTargetReached counts only a total above the target
        assertTrue(DatabaseHelper.database.drinkWaterDao().isTargetReached(799, day));
        assertFalse(DatabaseHelper.database.drinkWaterDao().isTargetReached(800, day));

        // Editing a record rewrites the row with its id; deleting removes it
        TodayDrink coffee = drinks.get(1);
        // The replacement keeps the original dateTime and drinkId, so it rewrites the same row:
        // the amount goes from 500 to 125 and the day still has two records.
        DatabaseHelper.updateDrink(new TodayDrink(coffee.dateTime, coffee.drinkId, 125, 2000, coffee.type, coffee.unit));
        assertEquals(125, DatabaseHelper.getDrinksByDate(day).get(1).amountWater);
        // The coffee object still holds the old amount of 500, yet the edited row is removed, so
        // the row is found by its id and not by its other fields.
        DatabaseHelper.database.todayDrinkDao().delete(coffee);
        assertEquals(1, DatabaseHelper.getDrinksByDate(day).size());

        // Removing the day row returns getDay to null, the same answer as before any insert.
        DatabaseHelper.database.drinkWaterDao().delete(DatabaseHelper.getDay(day));
        assertNull(DatabaseHelper.getDay(day));
    }

    /** A new database holds the default cup; templates get an id on insert, and a rescale rewrites the same row. */
    @Test
    public void templatesAreStoredAndRescaled() {
        // A new database already holds one template, the default 250 Water cup, so the counts
        // below are taken relative to it.
        ArrayList<Template> seeded = DatabaseHelper.database.templateDao().getAll();
        assertEquals(1, seeded.size());
        assertEquals("Water", seeded.get(0).typeTemp);
        assertEquals(Integer.valueOf(250), seeded.get(0).amountWater);
        int before = seeded.size();
        DatabaseHelper.database.templateDao().insert(new Template(0, 7, "Tea", 180, TemplateType.DEFAULT, true));
        ArrayList<Template> all = DatabaseHelper.database.templateDao().getAll();
        assertEquals(before + 1, all.size());
        // The new row is read back as the last in getAll; an id above zero shows one was assigned
        // on insert.
        Template tea = all.get(all.size() - 1);
        assertTrue(tea.id > 0);
        assertEquals("Tea", tea.typeTemp);
        assertEquals(TemplateType.DEFAULT, tea.type);
        assertTrue(tea.isAdd);

        // Scaling to 6 changes the existing row: the count stays at before + 1 and the last row's
        // amountWater becomes exactly 6 instead of 180.
        DatabaseHelper.scaleTemplate(tea, 6);
        all = DatabaseHelper.database.templateDao().getAll();
        assertEquals(before + 1, all.size());
        assertEquals(Integer.valueOf(6), all.get(all.size() - 1).amountWater);
    }

    /** A reminder is stored and edited; the receiver's statement switches a fired one-time reminder off. */
    @Test
    public void alarmsAreStoredEditedAndSwitchedOff() {
        DatabaseTransactionHelper alarmDao = DatabaseHelper.database.alarmDao();
        alarmDao.insert(new AlarmItem("", 0, "ringtone", 7, 30, true));
        alarmDao.insert(new AlarmItem("2,3", 0, "ringtone", 21, 0, true));
        // Two reminders, one at 07:30 with empty days and one at 21:00 on days "2,3"; getAllAlarms
        // returns them in insertion order, which the index checks rely on.
        ArrayList<AlarmItem> alarms = DatabaseHelper.getAllAlarms();
        assertEquals(2, alarms.size());
        AlarmItem evening = alarms.get(1);
        assertEquals("2,3", evening.days);
        assertEquals(21, evening.hour);

        // The AlarmItem is changed in place and passed back; the minute of 15 that reads back
        // shows updateAlarm found its stored row.
        evening.minute = 15;
        DatabaseHelper.updateAlarm(evening);
        assertEquals(15, DatabaseHelper.getAllAlarms().get(1).minute);

        // As DrinkWaterAlarmReceiver runs it for request code 73070
        SharedSQLiteStatement update = DatabaseHelper.database.transactionHelper().updateStatement;
        // A shared statement has to be acquired before binding and released afterwards, so the
        // same compiled statement can be used again by later callers.
        SupportSQLiteStatement statement = update.acquire();
        // The arguments bind hour 7, minute 30 and empty days, which match only the morning
        // reminder.
        statement.bindLong(1, 7);
        statement.bindLong(2, 30);
        statement.bindString(3, "");
        statement.executeUpdateDelete();
        update.release(statement);
        // Index 0, the 07:30 row, is now off; index 1, the evening row, is left enabled.
        assertFalse(DatabaseHelper.getAllAlarms().get(0).enabled);
        assertTrue(DatabaseHelper.getAllAlarms().get(1).enabled);
    }
}
