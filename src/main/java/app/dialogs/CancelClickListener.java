/*
 * Click handler for an ActionDialog's buttons. The index passed at construction picks the
 * behavior. For any non-zero index the dialog's callback is cast to a no-argument Kotlin function,
 * so it must be one.
 */
package app.dialogs;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CancelClickListener implements View.OnClickListener {
    public final int index;
    public final ActionDialog dialog;

    public CancelClickListener(ActionDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    // Index 0 only closes the dialog; any other index runs the dialog's action first.
    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                dialog.dismiss();
                break;
            default:
                ((Function0) dialog.callback).invoke();
                dialog.dismiss();
                break;
        }
    }
}
