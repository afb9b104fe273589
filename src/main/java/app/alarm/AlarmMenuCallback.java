package app.alarm;

import com.brivodex.waterreminder.watertracker.feature.history.HistoryActivity;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import alarm.AlarmToggleHandler;
import alarm.ReminderFragment;
import app.drink.db.TodayDrink;
import app.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.AlarmItem;

/**
 * The delete action a confirmation dialog runs. Kind 2 deletes a drink record shown on the home
 * screen, kind 1 one shown on the history screen; the record's day total is stored again and the
 * screen reloaded. Kind 3 deletes a reminder: its schedule is cancelled, the row removed and the
 * reminders list rebuilt.
 */
public final class AlarmMenuCallback implements Function0<Unit> {
    public final int kind;
    public final Object item;
    public final Object owner;

    public AlarmMenuCallback(int kind, Object item, Object owner) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 1:
            case 2:
                TodayDrink record = (TodayDrink) item;
                if (DatabaseHelper.database != null) {
                    DatabaseHelper.database.todayDrinkDao().delete(record);
                }
                String day = record.dateTime.substring(0, 10);
                int total = 0;
                if (DatabaseHelper.getDrinksByDate(day) != null) {
                    for (TodayDrink drink : DatabaseHelper.getDrinksByDate(day)) {
                        total += drink.amountWater;
                    }
                }
                DatabaseHelper.updateTotalWater(total, day);
                if (kind == 2) {
                    ((HomeFragment) owner).refreshProgress();
                } else {
                    ((HistoryActivity) owner).loadHistory();
                }
                break;
            case 3:
                AlarmItem alarm = (AlarmItem) item;
                ReminderFragment fragment = (ReminderFragment) owner;
                AlarmToggleHandler.cancelAlarm(fragment.requireContext(), alarm);
                if (DatabaseHelper.database != null) {
                    DatabaseHelper.database.alarmDao().delete(alarm);
                }
                fragment.refreshAlarms();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
