package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import prefs.AppPreferences;

/**
 * Cancel and OK handler for the gender dialog. Kind 0 dismisses without saving anything.
 */
public final class GenderClickListener implements View.OnClickListener {

    public final int kind;
    public final OptionDialog dialog;

    public GenderClickListener(OptionDialog activityLevelClickListener, int kind) {
        this.kind = kind;
        this.dialog = activityLevelClickListener;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        OptionDialog activityLevelClickListener = this.dialog;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activityLevelClickListener, "this$0");
                activityLevelClickListener.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(activityLevelClickListener, "this$0");
                // The selection is stored under "set_gender" before onConfirm runs. apply updates
                // the in-memory preferences at once, so the callback reads the new value while the
                // disk write finishes later.
                AppPreferences prefs = activityLevelClickListener.getPrefs();
                int selection = activityLevelClickListener.selection;
                SharedPreferences.Editor editor = prefs.editor;
                editor.putInt("set_gender", selection);
                editor.apply();
                activityLevelClickListener.onConfirm.invoke();
                activityLevelClickListener.dismiss();
                break;
        }
    }
}
