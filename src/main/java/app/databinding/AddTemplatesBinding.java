// View binding of res/layout/dialog_add_templates.xml: its root and the views the code keeps.
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the add-templates dialog's views as final fields. It has no inflate method, so whoever
 * builds it must look the views up and pass them in, and the fields never change afterwards.
 */
public final class AddTemplatesBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout frAds;
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final TextView tvNext;

    public AddTemplatesBinding(LinearLayout root, FrameLayout frAds, ImageView ivBack, RecyclerView recyclerView, TextView tvNext) {
        this.root = root;
        this.frAds = frAds;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvNext = tvNext;
    }

    /**
     * Returns the LinearLayout itself, narrowing ViewBinding's View return type so callers need no
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
