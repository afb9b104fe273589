package com.brivodex.waterreminder.watertracker.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.drink.db.TodayDrinkDao;
import app.drinkwater.db.DrinkWaterDao;
import app.template.TemplateDao;

import com.brivodex.waterreminder.watertracker.R;

import data.DatabaseTransactionHelper;

/**
 * The app's Room database: tables drink_water (one row a day), today_drink (one row a drink),
 * Templates (the cups on the home screen) and alarm (the reminders). The schema is in
 * DrinkWaterDatabase_Impl. The screens query it on the main thread, so that is allowed.
 */
public abstract class DrinkWaterDatabase extends RoomDatabase {
    private static volatile DrinkWaterDatabase instance;
    private static volatile Context owner;

    private DrinkWaterDao drinkWaterDao;
    private TodayDrinkDao todayDrinkDao;
    private TemplateDao templateDao;
    private DatabaseTransactionHelper alarmDao;

    // One database per application (a test host starts a new application for each test)
    public static DrinkWaterDatabase getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || owner != application) {
            synchronized (DrinkWaterDatabase.class) {
                if (instance == null || owner != application) {
                    instance = Room.databaseBuilder(application, DrinkWaterDatabase.class, "drink_water.db")
                            .allowMainThreadQueries()
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(SupportSQLiteDatabase db) {
                                    // The home strip and the template sheet need one stored cup
                                    db.execSQL("INSERT INTO `Templates` (`image`,`typeTemp`,`amountWater`,`type`,`isAdd`,`active`) VALUES (?,?,?,?,?,?)",
                                            new Object[]{R.drawable.ic_temp_water, "Water", 250, "DEFAULT", 0, 0});
                                }
                            })
                            .build();
                    owner = application;
                }
            }
        }
        return instance;
    }

    public synchronized DrinkWaterDao drinkWaterDao() {
        if (drinkWaterDao == null) {
            drinkWaterDao = new DrinkWaterDao(this);
        }
        return drinkWaterDao;
    }

    public synchronized TodayDrinkDao todayDrinkDao() {
        if (todayDrinkDao == null) {
            todayDrinkDao = new TodayDrinkDao(this);
        }
        return todayDrinkDao;
    }

    public synchronized TemplateDao templateDao() {
        if (templateDao == null) {
            templateDao = new TemplateDao(this, 0);
        }
        return templateDao;
    }

    public synchronized DatabaseTransactionHelper alarmDao() {
        if (alarmDao == null) {
            alarmDao = new DatabaseTransactionHelper(this);
        }
        return alarmDao;
    }

    // The reminder receiver's name for the alarm DAO
    public DatabaseTransactionHelper transactionHelper() {
        return alarmDao();
    }
}
