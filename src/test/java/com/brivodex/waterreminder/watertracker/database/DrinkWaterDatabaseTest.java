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

import com.facebook.appevents.i_2;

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
        assertNull(i_2.v(day));
        i_2.c(new DrinkWaterModel(day, 0, "ml", 300, 2000, true));
        i_2.d(new TodayDrink(day + " 08:00:00", 0, 300, 2000, "Water", "ml"));
        i_2.d(new TodayDrink(day + " 09:30:00", 0, 500, 2000, "Coffee", "ml"));
        i_2.d(new TodayDrink("2031-05-05 08:00:00", 0, 250, 2000, "Water", "ml"));

        ArrayList<TodayDrink> drinks = i_2.u(day);
        assertEquals(2, drinks.size());
        assertEquals("Coffee", drinks.get(1).type);
        assertEquals(500, drinks.get(1).amountWater);
        i_2.N(800, day);
        assertEquals(800, i_2.v(day).totalWater);
        assertEquals(2000, i_2.v(day).dailyTarget);
        // isTargetReached counts only a total above the target
        assertTrue(i_2.a.drinkWaterDao().isTargetReached(799, day));
        assertFalse(i_2.a.drinkWaterDao().isTargetReached(800, day));

        // Editing a record rewrites the row with its id; deleting removes it
        TodayDrink coffee = drinks.get(1);
        i_2.M(new TodayDrink(coffee.dateTime, coffee.drinkId, 125, 2000, coffee.type, coffee.unit));
        assertEquals(125, i_2.u(day).get(1).amountWater);
        i_2.a.todayDrinkDao().delete(coffee);
        assertEquals(1, i_2.u(day).size());

        i_2.a.drinkWaterDao().delete(i_2.v(day));
        assertNull(i_2.v(day));
    }

    /** A new database holds the default cup; templates get an id on insert, and a rescale rewrites the same row. */
    @Test
    public void templatesAreStoredAndRescaled() {
        ArrayList<Template> seeded = i_2.a.templateDao().getAll();
        assertEquals(1, seeded.size());
        assertEquals("Water", seeded.get(0).typeTemp);
        assertEquals(Integer.valueOf(250), seeded.get(0).amountWater);
        int before = seeded.size();
        i_2.a.templateDao().insert(new Template(0, 7, "Tea", 180, TemplateType.DEFAULT, true));
        ArrayList<Template> all = i_2.a.templateDao().getAll();
        assertEquals(before + 1, all.size());
        Template tea = all.get(all.size() - 1);
        assertTrue(tea.id > 0);
        assertEquals("Tea", tea.typeTemp);
        assertEquals(TemplateType.DEFAULT, tea.type);
        assertTrue(tea.isAdd);

        i_2.scaleTemplate(tea, 6);
        all = i_2.a.templateDao().getAll();
        assertEquals(before + 1, all.size());
        assertEquals(Integer.valueOf(6), all.get(all.size() - 1).amountWater);
    }

    /** A reminder is stored and edited; the receiver's statement switches a fired one-time reminder off. */
    @Test
    public void alarmsAreStoredEditedAndSwitchedOff() {
        DatabaseTransactionHelper alarmDao = i_2.a.alarmDao();
        alarmDao.insert(new AlarmItem("", 0, "ringtone", 7, 30, true));
        alarmDao.insert(new AlarmItem("2,3", 0, "ringtone", 21, 0, true));
        ArrayList<AlarmItem> alarms = i_2.q();
        assertEquals(2, alarms.size());
        AlarmItem evening = alarms.get(1);
        assertEquals("2,3", evening.days);
        assertEquals(21, evening.hour);

        evening.minute = 15;
        i_2.I(evening);
        assertEquals(15, i_2.q().get(1).minute);

        // As DrinkWaterAlarmReceiver runs it for request code 73070
        SharedSQLiteStatement update = i_2.a.transactionHelper().updateStatement;
        SupportSQLiteStatement statement = update.acquire();
        statement.bindLong(1, 7);
        statement.bindLong(2, 30);
        statement.bindString(3, "");
        statement.executeUpdateDelete();
        update.release(statement);
        assertFalse(i_2.q().get(0).enabled);
        assertTrue(i_2.q().get(1).enabled);
    }
}
