// View binding of res/layout/fragment_bedtime.xml: its root and the views the code keeps.
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerView;

/**
 * Holds the root and the three PickerView fields pvHours, pvMinutes and pvType. All are final, so
 * binding another set of views needs a new instance.
 */
public final class FragmentBedtimeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PickerView pvHours;
    public final PickerView pvMinutes;
    public final PickerView pvType;

    /**
     * All three pickers share one type, so swapping two of them here compiles but misbinds.
     */
    public FragmentBedtimeBinding(ConstraintLayout root, PickerView pvHours, PickerView pvMinutes, PickerView pvType) {
        this.root = root;
        this.pvHours = pvHours;
        this.pvMinutes = pvMinutes;
        this.pvType = pvType;
    }

    /**
     * Returns the ConstraintLayout root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
