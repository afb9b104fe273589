// View binding of res/layout/dialog_time.xml: its root and the views the code keeps.
package app.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerView;

/**
 * Holds the sleep-time dialog's three wheels and four TextViews. The wheels are typed PickerView,
 * so they can be used without a cast.
 */
public final class SleepTimeBindings implements ViewBinding {
    public final ConstraintLayout root;
    public final PickerView pvHours;
    public final PickerView pvMinutes;
    public final PickerView pvType;
    public final TextView tvBed;
    public final TextView tvCancel;
    public final TextView tvOk;
    public final TextView tvWakeup;

    /**
     * Stores each view as passed, with no null checks or inflation; tvBed and tvWakeup are kept
     * alongside the OK and Cancel buttons.
     */
    public SleepTimeBindings(ConstraintLayout root, PickerView pvHours, PickerView pvMinutes, PickerView pvType, TextView tvBed, TextView tvCancel, TextView tvOk, TextView tvWakeup) {
        this.root = root;
        this.pvHours = pvHours;
        this.pvMinutes = pvMinutes;
        this.pvType = pvType;
        this.tvBed = tvBed;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvWakeup = tvWakeup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
