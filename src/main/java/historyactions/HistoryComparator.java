package historyactions;

import com.brivodex.waterreminder.watertracker.feature.history.HistoryActivity;

import java.text.ParseException;
import java.util.Comparator;

import app.drink.db.TodayDrink;
import app.history.HistorySection;

/**
 * Oldest first: kinds 0 and 1 order day sections by their yyyy-MM-dd title, kind 2 orders the
 * records of one day by their yyyy-MM-dd HH:mm:ss time. The screen reverses both.
 */
public final class HistoryComparator implements Comparator<Object> {
    public final HistoryActivity activity;
    public final int kind;

    public HistoryComparator(HistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 2) {
            return ((TodayDrink) a).dateTime.compareTo(((TodayDrink) b).dateTime);
        }
        try {
            return HistoryActivity.parseDate(((HistorySection) a).title)
                    .compareTo(HistoryActivity.parseDate(((HistorySection) b).title));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
