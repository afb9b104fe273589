/*
 * Handles the two buttons of the activity-level option dialog: cancel only dismisses, while
 * confirm saves the dialog's current selection as the "activity_level" integer preference, runs
 * the dialog's confirm callback and then dismisses.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import prefs.AppPreferences;

public final class ActivityLevelClickListener implements View.OnClickListener {
    // 0 = cancel, otherwise confirm
    public final int kind;
    public final OptionDialog dialog;

    public ActivityLevelClickListener(OptionDialog optionDialog, int kind) {
        this.kind = kind;
        this.dialog = optionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            default: {
                AppPreferences prefs = this.dialog.getPrefs();
                // The value saved is whatever selection holds at click time, as last set by an
                // ActivityLevelSetter.
                int level = this.dialog.selection;
                SharedPreferences.Editor editor = prefs.editor;
                editor.putInt("activity_level", level);
                editor.apply();
                this.dialog.onConfirm.invoke();
                this.dialog.dismiss();
                return;
            }
        }
    }
}
