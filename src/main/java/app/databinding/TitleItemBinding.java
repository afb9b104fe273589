// View binding of res/layout/item_add_temp.xml: its root and the views the code keeps.
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class TitleItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final int variant;

    public TitleItemBinding(LinearLayout root, TextView tvTitle, int variant) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.variant = variant;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
