// View binding of res/layout/fragment_reminder.xml: its root and the views the code keeps.
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, an ad frame, a no-data layout, the alarm list and the add-alarm text. Each
 * reference is final and set once.
 */
public final class ReminderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frAds;
    public final LinearLayout llNoData;
    public final RecyclerView rcvAlarm;
    public final TextView tvAddAlarm;

    /**
     * The four views all have different types, so passing them in the wrong order fails to compile
     * rather than misbinding.
     */
    public ReminderBinding(ConstraintLayout root, FrameLayout frAds, LinearLayout llNoData, RecyclerView rcvAlarm, TextView tvAddAlarm) {
        this.root = root;
        this.frAds = frAds;
        this.llNoData = llNoData;
        this.rcvAlarm = rcvAlarm;
        this.tvAddAlarm = tvAddAlarm;
    }

    /**
     * Returns the ConstraintLayout root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
