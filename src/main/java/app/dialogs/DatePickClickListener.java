/*
 * Click handler for a CalendarDialog's cancel and confirm buttons, chosen by the index fixed at
 * construction. The confirm path casts the dialog's selected value to Date and passes it to the
 * dialog's one-argument callback. A null date skips the callback, but the dialog still closes.
 */
package app.dialogs;

import android.view.View;

import java.util.Date;

public final class DatePickClickListener implements View.OnClickListener {
    public final CalendarDialog dialog;
    public final int index;

    public DatePickClickListener(CalendarDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    // Index 0 only closes the dialog; any other index hands the chosen date to the callback first.
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                dialog.dismiss();
                break;
            default:
                Date selectedDate = (Date) dialog.getSelectedDate();
                if (selectedDate != null) {
                    ((kotlin.jvm.functions.Function1) dialog.getCallback()).invoke(selectedDate);
                }
                dialog.dismiss();
                break;
        }
    }
}
