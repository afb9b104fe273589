// View binding of res/layout/item_today_record.xml (databinding.ItemTodayRecordBinding is the same binding under the name HistoryAdapter builds).
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * The only binding here not declared final, so another binding class can extend it and inherit its
 * fields and getRoot.
 */
public class ItemMoreBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * ivMore, ivTemp and the four TextViews are stored as passed. There are no null checks, so a
     * missing view only shows up when it is used.
     */
    public final ImageView ivMore;
    public final ImageView ivTemp;
    public final TextView tvDate;
    public final TextView tvTemp;
    public final TextView tvTime;
    public final TextView tvType;

    public ItemMoreBinding(LinearLayout root, ImageView ivMore, ImageView ivTemp, TextView tvDate, TextView tvTemp, TextView tvTime, TextView tvType) {
        this.root = root;
        this.ivMore = ivMore;
        this.ivTemp = ivTemp;
        this.tvDate = tvDate;
        this.tvTemp = tvTemp;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
