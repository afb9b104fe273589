// View binding of res/layout/dialog_edit_templates.xml: its root and the views the code keeps.
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the template editor's views as fixed references. frAds, the date and time texts and tvSave
 * are stored exactly as passed, with no null checks.
 */
public final class EditTemplatesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frAds;
    public final LinearLayout llDateTime;
    public final RecyclerView recyclerView;
    public final TextView textView5;
    public final TextView tvAmountWater;
    public final TextView tvDate;
    public final TextView tvSave;
    public final TextView tvTemp;
    public final TextView tvTime;
    public final TextView tvWater;
    /**
     * view3 is kept as a plain View; nothing in the binding uses it.
     */
    public final View view3;
    // The same views under the names other callers read.
    public final RecyclerView rvTemplate;
    public final TextView tvAmount;

    public EditTemplatesBinding(ConstraintLayout root, FrameLayout frAds, LinearLayout llDateTime, RecyclerView recyclerView, TextView textView5, TextView tvAmountWater, TextView tvDate, TextView tvSave, TextView tvTemp, TextView tvTime, TextView tvWater, View view3) {
        this.root = root;
        this.frAds = frAds;
        this.llDateTime = llDateTime;
        this.recyclerView = recyclerView;
        this.textView5 = textView5;
        this.tvAmountWater = tvAmountWater;
        this.tvDate = tvDate;
        this.tvSave = tvSave;
        this.tvTemp = tvTemp;
        this.tvTime = tvTime;
        this.tvWater = tvWater;
        this.view3 = view3;
        // rvTemplate is the very object passed as recyclerView, so setting an adapter through
        // either name affects the one list.
        this.rvTemplate = recyclerView;
        // tvAmount is likewise tvAmountWater: text set through one name shows when read through
        // the other.
        this.tvAmount = tvAmountWater;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
