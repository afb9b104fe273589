// View binding of res/layout/activity_permission.xml: its root and the views the code keeps.
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and three views of the permission screen, each set once from its constructor
 * argument.
 */
public final class ActivityPermissionBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView swAllowAccess;
    public final TextView tvContinue;
    public final View view;

    /**
     * view is typed View and accepts any view, so unlike the ImageView and TextView arguments, a
     * misplaced one there still compiles.
     */
    public ActivityPermissionBinding(RelativeLayout root, ImageView swAllowAccess, TextView tvContinue, View view) {
        this.root = root;
        this.swAllowAccess = swAllowAccess;
        this.tvContinue = tvContinue;
        this.view = view;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
