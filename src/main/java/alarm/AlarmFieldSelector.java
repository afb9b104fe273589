/*
 * Maps an AlarmItem to one of its time fields as a boxed Integer: field 0 (HOUR) reads hour, and
 * any other value (MINUTE) reads minute. ReminderFragment.refreshAlarms passes HOUR then MINUTE to
 * compareBy, so alarms sort by hour and ties sort by minute. A null item throws from the not-null
 * check before either field is read.
 */
package alarm;

import kotlin.jvm.internal.Intrinsics;

import model.AlarmItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AlarmFieldSelector extends Lambda implements Function1 {
    public static final AlarmFieldSelector HOUR;
    public static final AlarmFieldSelector MINUTE;
    public final int field;

    static {
        HOUR = new AlarmFieldSelector(0);
        MINUTE = new AlarmFieldSelector(1);
    }

    public AlarmFieldSelector(int field) {
        super(1);
        this.field = field;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Integer valueOf;
        AlarmItem alarm = (AlarmItem) obj;
        int i = this.field;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(alarm, "it");
                break;
            default:
                Intrinsics.checkNotNullParameter(alarm, "it");
                break;
        }
        switch (i) {
            case 0:
                valueOf = Integer.valueOf(alarm.hour);
                break;
            default:
                valueOf = Integer.valueOf(alarm.minute);
                break;
        }
        return valueOf;
    }
}
