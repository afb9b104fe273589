/*
 * Handles taps on one alarm row, with the mode set by constructor argument order as the
 * constructor comments describe. invoke ignores its argument, runs handleClick and returns Unit.
 * Both modes pass the alarm on through callback fields of the AlarmAdapter given at construction.
 */
package alarm;

import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import model.AlarmItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import databinding.AlarmRowBinding;

public final class AlarmRowAction extends Lambda implements Function1 {
    public final int mode;
    public final AlarmAdapter adapter;
    public final AlarmItem alarm;
    public final AlarmRowBinding binding;

    /**
     * Mode 1 hands the alarm and the ivMore view to the adapter's menuCallback.
     */
    public AlarmRowAction(AlarmAdapter alarmAdapter, AlarmItem alarmItem, AlarmRowBinding alarmRowBinding) {
        super(1);
        this.mode = 1;
        this.adapter = alarmAdapter;
        this.alarm = alarmItem;
        this.binding = alarmRowBinding;
    }

    /**
     * Mode 0 flips the switch, rebinds all rows, then hands the alarm to toggleCallback.
     */
    public AlarmRowAction(AlarmRowBinding alarmRowBinding, AlarmAdapter alarmAdapter, AlarmItem alarmItem) {
        super(1);
        this.mode = 0;
        this.binding = alarmRowBinding;
        this.adapter = alarmAdapter;
        this.alarm = alarmItem;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                handleClick();
                break;
            default:
                handleClick();
                break;
        }
        return unit;
    }

    public final void handleClick() {
        int i = this.mode;
        AlarmItem alarmItem = this.alarm;
        AlarmRowBinding alarmRowBinding = this.binding;
        AlarmAdapter alarmAdapter = this.adapter;
        switch (i) {
            case 0:
                SwitchCompat switchCompat = alarmRowBinding.switchAlarm;
                // This line flips only the switch view's checked state; it does not touch
                // alarm.enabled.
                switchCompat.setChecked(!switchCompat.isChecked());
                // notifyDataSetChanged makes the RecyclerView rebind every visible row, not just
                // the tapped one.
                alarmAdapter.notifyDataSetChanged();
                alarmAdapter.toggleCallback.invoke(alarmItem);
                return;
            default:
                Function2 menuCallback = alarmAdapter.menuCallback;
                ImageView imageView = alarmRowBinding.ivMore;
                // Throws a NullPointerException if the binding has no ivMore view, before
                // menuCallback runs. The view itself is passed to the callback together with the
                // alarm.
                Intrinsics.checkNotNullExpressionValue(imageView, "ivMore");
                menuCallback.invoke(alarmItem, imageView);
                return;
        }
    }
}
