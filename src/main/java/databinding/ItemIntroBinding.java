// View binding of res/layout/item_intro.xml (an intro slide, variant 0) and res/layout/item_day.xml (a row with a check mark and a name, variant 1).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivodex.waterreminder.watertracker.R;

public final class ItemIntroBinding implements ViewBinding {
    public final ConstraintLayout root;
    /** The slide picture (ivIntro), or the row's check mark. */
    public final ImageView ivIcon;
    /** The slide text (tv2), or the row's name. */
    public final TextView tvName;
    /** The slide title; null in a row. */
    public final TextView tvTitle;
    public final int variant;
    // The same views under the names other callers read.
    public final ImageView ivMore;

    public ItemIntroBinding(ConstraintLayout root, ImageView ivIntro, TextView tv2, TextView tvTitle, int variant) {
        this.root = root;
        this.ivIcon = ivIntro;
        this.tvName = tv2;
        this.tvTitle = tvTitle;
        this.variant = variant;
        this.ivMore = ivIcon;
    }

    public static ItemIntroBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_day, parent, false);
        ImageView ivCheck = ViewBindings.findChildViewById(view, R.id.iv_check);
        if (ivCheck == null) {
            throw missing(view, R.id.iv_check);
        }
        TextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
        if (tvName == null) {
            throw missing(view, R.id.tv_name);
        }
        return new ItemIntroBinding((ConstraintLayout) view, ivCheck, tvName, null, 1);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
