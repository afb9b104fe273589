package com.facebook.appevents;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.room.util.CursorUtil;
import androidx.viewbinding.ViewBindings;

import app.drink.db.TodayDrink;
import app.drinkwater.db.DrinkWaterModel;
import app.template.Template;

import com.brivodex.waterreminder.watertracker.database.DrinkWaterDatabase;

import java.util.ArrayList;

import model.AlarmItem;

/**
 * The app's view lookup and its database helpers over the holder {@link #a}, which App sets up at
 * start. Each helper does nothing, or returns null, while the holder is empty.
 */
public class i_2 {
    public static DrinkWaterDatabase a;

    public static void A(Context context) {
        a = DrinkWaterDatabase.getInstance(context);
    }

    public static View p(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static int t(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }

    // Every day row of drink_water
    public static ArrayList<DrinkWaterModel> r() {
        return a == null ? null : a.drinkWaterDao().getAll();
    }

    // The day row of a yyyy-MM-dd date
    public static DrinkWaterModel v(String date) {
        return a == null ? null : a.drinkWaterDao().getByDate(date);
    }

    public static void c(DrinkWaterModel model) {
        if (a != null) {
            a.drinkWaterDao().insert(model);
        }
    }

    // Sets the total of the day row(s) of a date
    public static void N(int totalWater, String date) {
        if (a != null) {
            a.drinkWaterDao().updateTotalWater(totalWater, date);
        }
    }

    public static void scaleDrinkWater(DrinkWaterModel model, int totalWater, int dailyTarget) {
        if (a != null) {
            a.drinkWaterDao().updateTotalAndTarget(totalWater, dailyTarget, model.id);
        }
    }

    // Every drink record of today_drink
    public static ArrayList<TodayDrink> s() {
        return a == null ? null : a.todayDrinkDao().getAll();
    }

    // The drink records of a yyyy-MM-dd date
    public static ArrayList<TodayDrink> u(String date) {
        return a == null ? null : a.todayDrinkDao().getByDate(date);
    }

    public static void d(TodayDrink todayDrink) {
        if (a != null) {
            a.todayDrinkDao().insert(todayDrink);
        }
    }

    // Rewrites the stored record with the same id
    public static void M(TodayDrink todayDrink) {
        if (a != null) {
            a.todayDrinkDao().update(todayDrink);
        }
    }

    public static void scaleTodayDrink(TodayDrink todayDrink, int amountWater, int dailyTarget) {
        M(new TodayDrink(todayDrink.dateTime, todayDrink.drinkId, amountWater, dailyTarget, todayDrink.type, todayDrink.unit));
    }

    public static void scaleTemplate(Template template, int amountWater) {
        template.amountWater = amountWater;
        if (a != null) {
            a.templateDao().insert(template);
        }
    }

    // Every reminder of the alarm table
    public static ArrayList<AlarmItem> q() {
        return a == null ? null : a.alarmDao().getAll();
    }

    // Rewrites the stored reminder with the same id
    public static void I(AlarmItem alarm) {
        if (a != null) {
            a.alarmDao().update(alarm);
        }
    }
}
