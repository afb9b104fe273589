/*
 * Receives picker selections for the sleep-time dialog and copies each into the wake-up or
 * bed-time fields. The choice between the two follows the dialog's isBedMode at the moment of the
 * pick, not when the listener was made. Hour and minute text is stored as shown, while the AM/PM
 * picker's localized label is turned back into the literal "AM" or "PM".
 */
package app.dialog;

import android.util.Log;

import com.brivodex.waterreminder.watertracker.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import picker.PickerSelectListener;

public final class TimePickListener implements PickerSelectListener {
    // 0 = hours picker, 1 = minutes picker, otherwise AM/PM picker
    public final int kind;
    public final TimeDialog dialog;

    public TimePickListener(TimeDialog timeDialog, int kind) {
        this.kind = kind;
        this.dialog = timeDialog;
    }

    @Override // picker.PickerSelectListener
    public final void onSelect(String value) {
        switch (this.kind) {
            case 0:
                if (this.dialog.isBedMode) {
                    // A null value makes checkNotNull throw before any field changes.
                    Intrinsics.checkNotNull(value);
                    this.dialog.bedHour = value;
                    return;
                }
                Intrinsics.checkNotNull(value);
                this.dialog.wakeHour = value;
                return;
            case 1:
                if (this.dialog.isBedMode) {
                    Intrinsics.checkNotNull(value);
                    this.dialog.bedMinute = value;
                    return;
                }
                Intrinsics.checkNotNull(value);
                this.dialog.wakeMinute = value;
                return;
            default:
                if (this.dialog.isBedMode) {
                    TimeDialog timeDialog = this.dialog;
                    // Only the AM label maps to "AM"; any other value, null included, stores "PM".
                    String amText = timeDialog.getContext().getString(R.string.am);
                    timeDialog.bedAmPm = Intrinsics.areEqual(value, amText) ? "AM" : "PM";
                } else {
                    TimeDialog timeDialog = this.dialog;
                    String amText = timeDialog.getContext().getString(R.string.am);
                    timeDialog.wakeAmPm = Intrinsics.areEqual(value, amText) ? "AM" : "PM";
                }
                // After the field is updated, the picked label is selected again on the picker
                // itself.
                this.dialog.binding.pvType.setSelected(value);
                Log.d("timedialog", ": " + value);
                return;
        }
    }
}
