// View binding of res/layout/item_alarm.xml (databinding.ItemAlarmBinding is the same binding under the name AlarmAdapter builds).
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public class AlarmRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivMore;
    public final SwitchCompat swSelectAlarm;
    public final TextView tvDay;
    public final TextView tvTime;
    public final View view4;
    // The same views under the names other callers read.
    public final SwitchCompat switchAlarm;

    public AlarmRowBinding(ConstraintLayout root, ImageView ivMore, SwitchCompat swSelectAlarm, TextView tvDay, TextView tvTime, View view4) {
        this.root = root;
        this.ivMore = ivMore;
        this.swSelectAlarm = swSelectAlarm;
        this.tvDay = tvDay;
        this.tvTime = tvTime;
        this.view4 = view4;
        this.switchAlarm = swSelectAlarm;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
