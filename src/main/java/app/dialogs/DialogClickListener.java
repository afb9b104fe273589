/*
 * Handles the two buttons of a TimePickerDialog: kind 0 only dismisses it, and any other kind
 * passes the chosen time to onTimeSelected before dismissing.
 */
package app.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final TimePickerDialog dialog;

    public DialogClickListener(TimePickerDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // Get selected values
                String hour = String.valueOf(dialog.hour);
                String minute = String.valueOf(dialog.minute);
                String amPm = dialog.amPm;

                // String.valueOf adds no zero padding, so hour 7, minute 5 and 'AM' give '7:5 AM'.
                String formattedTime = hour + ":" + minute + " " + amPm;
                dialog.onTimeSelected.invoke(formattedTime);
                dialog.dismiss();
                break;
            }
        }
    }
}
