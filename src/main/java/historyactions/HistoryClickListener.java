package historyactions;

import android.os.Bundle;
import android.view.View;

import com.brivodex.waterreminder.watertracker.feature.history.HistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Clicks of the history screen: kind 0 (back) closes it, kind 1 (add drink) opens the drink sheet,
 * whose dismissal reloads the list.
 */
public final class HistoryClickListener implements Function1<View, Unit> {
    public final HistoryActivity activity;
    public final int kind;

    public HistoryClickListener(HistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        if (kind == 0) {
            activity.finish();
        } else if (activity.dialog != null && !activity.dialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isStatistics", false);
            bundle.putBoolean("isDrinkWater", true);
            activity.dialog.setArguments(bundle);
            activity.dialog.show(activity.getSupportFragmentManager(), "dialog_water");
        }
        return Unit.INSTANCE;
    }
}
