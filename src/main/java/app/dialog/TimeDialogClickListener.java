/*
 * Handles the sleep-time dialog's cancel and OK buttons, where cancel only dismisses. OK rebuilds
 * the pickers and converts both stored 12-hour times to 24-hour "HH:mm" text. It passes wake-up
 * then bed time to the dialog's callback, saves both in the colon-separated 12-hour form the
 * dialog parses on opening, and dismisses.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import prefs.AppPreferences;

public final class TimeDialogClickListener implements View.OnClickListener {
    // 0 = cancel, otherwise confirm
    public final int kind;
    public final TimeDialog dialog;

    public TimeDialogClickListener(TimeDialog timeDialog, int kind) {
        this.kind = kind;
        this.dialog = timeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            default: {
                this.dialog.setupPickers();
                TimeDialog timeDialog = this.dialog;
                // For example bed hour "11", minute "00", "PM" gives "23:00", and wake-up "06",
                // "30", "AM" gives "06:30".
                String bedHourText = TimeDialog.to24Hour(timeDialog.bedHour, timeDialog.bedAmPm);
                timeDialog.bedTimeText = bedHourText + ":" + timeDialog.bedMinute;
                String wakeHourText = TimeDialog.to24Hour(timeDialog.wakeHour, timeDialog.wakeAmPm);
                timeDialog.wakeTimeText = wakeHourText + ":" + timeDialog.wakeMinute;
                // The callback runs before the preferences below are written, so it has to take
                // the times from its arguments rather than from storage.
                timeDialog.onTimeSet.invoke(timeDialog.wakeTimeText, timeDialog.bedTimeText);
                AppPreferences wakePrefs = timeDialog.getPrefs();
                // Saved as, for example, "06:30:AM", the three-part form the constructor splits on
                // ":".
                String wakeValue = timeDialog.wakeHour + ":" + timeDialog.wakeMinute + ":" + timeDialog.wakeAmPm;
                SharedPreferences.Editor wakeEditor = wakePrefs.editor;
                wakeEditor.putString("wake_up", wakeValue);
                wakeEditor.apply();
                AppPreferences bedPrefs = timeDialog.getPrefs();
                String bedValue = timeDialog.bedHour + ":" + timeDialog.bedMinute + ":" + timeDialog.bedAmPm;
                SharedPreferences.Editor bedEditor = bedPrefs.editor;
                bedEditor.putString("bed_time", bedValue);
                bedEditor.apply();
                timeDialog.dismiss();
                return;
            }
        }
    }
}
