/*
 * Writes time-picker selections into the add-alarm dialog's `newAlarmModel`: kind 0 sets the hour,
 * and any other kind sets the minute.
 */
package alarm.setup;

import model.AlarmItem;

import kotlin.jvm.internal.Intrinsics;

import picker.PickerSelectListener;

public final class AlarmNumberListener implements PickerSelectListener {
    /**
     * 0 sets the hour; every other value sets the minute.
     */
    public final int kind;
    public final AddAlarmDialog owner;

    @Override
    public final void onSelect(String value) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                AlarmItem alarmItem = this.owner.newAlarmModel;
                if (alarmItem != null) {
                    Intrinsics.checkNotNull(value);
                    // `parseInt` turns "07" into 7 and throws `NumberFormatException` on
                    // non-numeric text; the value is stored without any range check.
                    alarmItem.hour = Integer.parseInt(value);
                    return;
                } else {
                    // The model must be set before the picker reports, or this throws.
                    Intrinsics.throwUninitializedPropertyAccessException("newAlarmModel");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                AlarmItem alarmItem = this.owner.newAlarmModel;
                if (alarmItem != null) {
                    Intrinsics.checkNotNull(value);
                    // Same parsing rules as the hour branch.
                    alarmItem.minute = Integer.parseInt(value);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("newAlarmModel");
                    throw null;
                }
            }
        }
    }

    public AlarmNumberListener(AddAlarmDialog addAlarmDialog, int kind) {
        this.kind = kind;
        this.owner = addAlarmDialog;
    }
}
