/*
 * Handles the Cancel and OK buttons of OptionDialog's gender mode. Kind 0 only dismisses the
 * dialog. Any other kind writes the dialog's pending selection to the "set_gender" preference,
 * calls onConfirm and then dismisses.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import prefs.AppPreferences;

public final class GenderClickListener implements View.OnClickListener {

    public final int kind;
    public final OptionDialog dialog;

    public GenderClickListener(OptionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        OptionDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                AppPreferences prefs = dialog.getPrefs();
                int selection = dialog.selection;
                // The value is applied before onConfirm runs, and SharedPreferences.apply updates
                // the in-memory values at once, so the callback can read the new gender.
                SharedPreferences.Editor editor = prefs.editor;
                editor.putInt("set_gender", selection);
                editor.apply();
                dialog.onConfirm.invoke();
                dialog.dismiss();
                break;
        }
    }
}
