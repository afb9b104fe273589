// View binding of res/layout/dialog_repeat_alarm.xml (variant 0) and dialog_sounds_alarm.xml (variant 1).
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One class serves two layouts. Both keep the same four views, so a caller can tell which layout
 * was inflated only from variant.
 */
public final class DialogRepeatAlarmBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final TextView tvOk;
    /**
     * Stored as given: nothing here checks it against 0 or 1, so any int is accepted.
     */
    public final int variant;

    public DialogRepeatAlarmBinding(LinearLayout root, ImageView ivBack, RecyclerView recyclerView, TextView tvOk, int variant) {
        this.root = root;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvOk = tvOk;
        this.variant = variant;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
