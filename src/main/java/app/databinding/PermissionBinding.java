// View binding of res/layout/dialog_permission.xml: its root and the views the code keeps.
package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class PermissionBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView txtGo;

    public PermissionBinding(RelativeLayout root, TextView txtGo) {
        this.root = root;
        this.txtGo = txtGo;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
