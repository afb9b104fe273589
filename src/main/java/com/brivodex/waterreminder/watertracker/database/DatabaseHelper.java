package com.brivodex.waterreminder.watertracker.database;

import android.content.Context;

import app.drink.db.TodayDrink;
import app.drinkwater.db.DrinkWaterModel;
import app.template.Template;

import java.util.ArrayList;

import model.AlarmItem;

/**
 * The app's database helpers over the holder {@link #database}, which App sets up at start. Each
 * helper does nothing, or returns null, while the holder is empty.
 */
public class DatabaseHelper {
    public static DrinkWaterDatabase database;

    public static void init(Context context) {
        database = DrinkWaterDatabase.getInstance(context);
    }

    // Every day row of drink_water
    public static ArrayList<DrinkWaterModel> getAllDays() {
        return database == null ? null : database.drinkWaterDao().getAll();
    }

    // The day row of a yyyy-MM-dd date
    public static DrinkWaterModel getDay(String date) {
        return database == null ? null : database.drinkWaterDao().getByDate(date);
    }

    public static void insertDay(DrinkWaterModel model) {
        if (database != null) {
            database.drinkWaterDao().insert(model);
        }
    }

    // Sets the total of the day row(s) of a date
    public static void updateTotalWater(int totalWater, String date) {
        if (database != null) {
            database.drinkWaterDao().updateTotalWater(totalWater, date);
        }
    }

    public static void scaleDrinkWater(DrinkWaterModel model, int totalWater, int dailyTarget) {
        if (database != null) {
            database.drinkWaterDao().updateTotalAndTarget(totalWater, dailyTarget, model.id);
        }
    }

    // Every drink record of today_drink
    public static ArrayList<TodayDrink> getAllDrinks() {
        return database == null ? null : database.todayDrinkDao().getAll();
    }

    // The drink records of a yyyy-MM-dd date
    public static ArrayList<TodayDrink> getDrinksByDate(String date) {
        return database == null ? null : database.todayDrinkDao().getByDate(date);
    }

    public static void insertDrink(TodayDrink todayDrink) {
        if (database != null) {
            database.todayDrinkDao().insert(todayDrink);
        }
    }

    // Rewrites the stored record with the same id
    public static void updateDrink(TodayDrink todayDrink) {
        if (database != null) {
            database.todayDrinkDao().update(todayDrink);
        }
    }

    public static void scaleTodayDrink(TodayDrink todayDrink, int amountWater, int dailyTarget) {
        updateDrink(new TodayDrink(todayDrink.dateTime, todayDrink.drinkId, amountWater, dailyTarget, todayDrink.type, todayDrink.unit));
    }

    public static void scaleTemplate(Template template, int amountWater) {
        template.amountWater = amountWater;
        if (database != null) {
            database.templateDao().insert(template);
        }
    }

    // Every reminder of the alarm table
    public static ArrayList<AlarmItem> getAllAlarms() {
        return database == null ? null : database.alarmDao().getAll();
    }

    // Rewrites the stored reminder with the same id
    public static void updateAlarm(AlarmItem alarm) {
        if (database != null) {
            database.alarmDao().update(alarm);
        }
    }
}
