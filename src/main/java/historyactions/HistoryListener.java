package historyactions;

import com.brivodex.waterreminder.watertracker.feature.history.HistoryActivity;

import app.drink.db.TodayDrink;
import app.drinkwater.db.DrinkWaterModel;

import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * History screen callbacks: kind 0 (a record row tapped) reloads the native ad, kind 4 (a sheet
 * closed or saved) stores each day's total again from its records (an edit changes a record of any
 * day) and reloads the list.
 */
public final class HistoryListener implements Function0 {
    public final HistoryActivity activity;
    public final int kind;

    public HistoryListener(HistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            if (activity.nativeAd != null) {
                activity.nativeAd.reloadAdNow();
            }
        } else {
            ArrayList<DrinkWaterModel> days = DatabaseHelper.getAllDays();
            if (days != null) {
                for (DrinkWaterModel day : days) {
                    int total = 0;
                    ArrayList<TodayDrink> records = DatabaseHelper.getDrinksByDate(day.date);
                    if (records != null) {
                        for (TodayDrink record : records) {
                            total += record.amountWater;
                        }
                    }
                    DatabaseHelper.updateTotalWater(total, day.date);
                }
            }
            activity.loadHistory();
        }
        return Unit.INSTANCE;
    }
}
