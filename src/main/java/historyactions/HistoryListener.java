package historyactions;

import com.brivodex.waterreminder.watertracker.feature.history.HistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * History screen callbacks: kind 0 (a record row tapped) reloads the native ad, kind 4 (a sheet
 * closed or saved) reloads the list.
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
            activity.loadHistory();
        }
        return Unit.INSTANCE;
    }
}
