/*
 * Kotlin one-argument lambda attached to the wake-up and bed-time tabs of the sleep-time dialog.
 * Invoking it ignores the argument, sets the dialog's bed mode for its tab, and rebuilds the
 * pickers so they show that tab's stored hour, minute and AM/PM. It then restyles the two tab
 * labels with the chosen one highlighted.
 */
package app.dialog;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.databinding.SleepTimeBindings;

public final class SleepTabSelector extends Lambda implements Function1 {
    // 0 = wake-up tab, otherwise bed-time tab
    public final int kind;
    public final TimeDialog dialog;
    public final SleepTimeBindings binding;

    public SleepTabSelector(TimeDialog timeDialog, SleepTimeBindings sleepTimeBindings, int kind) {
        super(1);
        this.kind = kind;
        this.dialog = timeDialog;
        this.binding = sleepTimeBindings;
    }

    public final void selectTab() {
        switch (this.kind) {
            case 0: {
                // Bed mode must be set before setupPickers, because the pickers read it to choose
                // which saved values to show and the pick listeners read it to decide which fields
                // to update.
                this.dialog.isBedMode = false;
                this.dialog.setupPickers();
                TextView wakeupView = this.binding.tvWakeup;
                TextView bedView = this.binding.tvBed;
                TimeDialog.setSelectedStyle(this.dialog, wakeupView, bedView);
                return;
            }
            default: {
                this.dialog.isBedMode = true;
                this.dialog.setupPickers();
                TextView bedView = this.binding.tvBed;
                TextView wakeupView = this.binding.tvWakeup;
                TimeDialog.setSelectedStyle(this.dialog, bedView, wakeupView);
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                selectTab();
                return Unit.INSTANCE;
            default:
                selectTab();
                return Unit.INSTANCE;
        }
    }
}
