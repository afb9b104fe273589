// View binding of res/layout/dialog_add_alaram.xml (com.brivodex.waterreminder.watertracker.databinding.DialogAddAlarmBinding is the same binding under the name AddAlarmDialog builds).
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerView;

/**
 * Holds one final reference per view the add-alarm dialog code uses. Each field is set once in the
 * constructor from its argument.
 */
public class AddAlarmBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout frAds;
    public final LinearLayout llRepeat;
    public final LinearLayout llSounds;
    public final PickerView pvHours;
    public final PickerView pvMinutes;
    public final TextView tvAddTime;
    public final TextView tvCancel;
    public final TextView tvRepeat;
    public final TextView tvSounds;
    public final View view4;
    // The same views under the names other callers read.
    public final TextView repeatText;
    /**
     * soundText is the same object held in tvSounds, not a second view, so text set through either
     * name shows on the same widget.
     */
    public final TextView soundText;

    /**
     * Arguments are stored in the order given. The four TextView parameters share a type, so
     * swapping two of them at a call still compiles but binds the wrong views.
     */
    public AddAlarmBinding(LinearLayout root, FrameLayout frAds, LinearLayout llRepeat, LinearLayout llSounds, PickerView pvHours, PickerView pvMinutes, TextView tvAddTime, TextView tvCancel, TextView tvRepeat, TextView tvSounds, View view4) {
        this.root = root;
        this.frAds = frAds;
        this.llRepeat = llRepeat;
        this.llSounds = llSounds;
        this.pvHours = pvHours;
        this.pvMinutes = pvMinutes;
        this.tvAddTime = tvAddTime;
        this.tvCancel = tvCancel;
        this.tvRepeat = tvRepeat;
        this.tvSounds = tvSounds;
        this.view4 = view4;
        // Both aliases are taken from the same arguments as tvRepeat and tvSounds, and every field
        // is final, so each pair always points at one view.
        this.repeatText = tvRepeat;
        this.soundText = tvSounds;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
