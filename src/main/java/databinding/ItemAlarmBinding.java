// The binding of res/layout/item_alarm.xml under the name AlarmAdapter builds; AlarmRowBinding holds its views.
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemAlarmBinding extends AlarmRowBinding {
    public ItemAlarmBinding(ConstraintLayout root, ImageView ivMore, SwitchCompat swSelectAlarm, TextView tvDay, TextView tvTime, View view4) {
        super(root, ivMore, swSelectAlarm, tvDay, tvTime, view4);
    }
}
