package callback;

import android.app.AlarmManager;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.brivodex.waterreminder.watertracker.feature.main.MainActivity;

/**
 * The main screen's answer from the exact-alarm settings screen (kind 10): with exact alarms now
 * allowed, the reminder tab opens.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final MainActivity activity;
    public final int kind;

    public ActivityResultHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        AlarmManager alarmManager = ContextCompat.getSystemService(this.activity, AlarmManager.class);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager == null || alarmManager.canScheduleExactAlarms()) {
            this.activity.showReminderTab();
        }
    }
}
