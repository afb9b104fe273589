// View binding of res/layout/item_language.xml: its root and the views the code keeps.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivodex.waterreminder.watertracker.R;

public final class LanguageItemBinding implements ViewBinding {
    public final LinearLayout root;
    /** Shown on the selected language. */
    public final ImageView ivCheck;
    public final TextView tvName;

    public LanguageItemBinding(LinearLayout root, ImageView ivCheck, TextView tvName) {
        this.root = root;
        this.ivCheck = ivCheck;
        this.tvName = tvName;
    }

    /**
     * Inflates item_language against parent without attaching it: parent supplies the root's
     * layout params, and the caller adds the view itself.
     */
    public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_language, parent, false);
        // iv_check and tv_name must both exist; the first one missing throws a
        // NullPointerException naming its resource, and nothing is returned.
        ImageView ivCheck = ViewBindings.findChildViewById(view, R.id.iv_check);
        if (ivCheck == null) {
            throw missing(view, R.id.iv_check);
        }
        TextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
        if (tvName == null) {
            throw missing(view, R.id.tv_name);
        }
        // The root is cast to LinearLayout, so item_language's root element must be one, or a
        // ClassCastException is thrown.
        return new LanguageItemBinding((LinearLayout) view, ivCheck, tvName);
    }

    /**
     * Gives the same message as the home binding: a fixed prefix followed by the id's full
     * resource name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
