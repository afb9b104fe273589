// The binding of res/layout/item_today_record.xml under the name HistoryAdapter builds; app.databinding.ItemMoreBinding holds its views.
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.databinding.ItemMoreBinding;

public final class ItemTodayRecordBinding extends ItemMoreBinding {
    public ItemTodayRecordBinding(LinearLayout root, ImageView ivMore, ImageView ivTemp, TextView tvDate, TextView tvTemp, TextView tvTime, TextView tvType) {
        super(root, ivMore, ivTemp, tvDate, tvTemp, tvTime, tvType);
    }
}
