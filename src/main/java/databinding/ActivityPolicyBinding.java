// View binding of res/layout/activity_policy.xml: its root and the views the code keeps.
package databinding;

import android.webkit.WebView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPolicyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final WebView viewPolicy;

    public ActivityPolicyBinding(ConstraintLayout root, WebView viewPolicy) {
        this.root = root;
        this.viewPolicy = viewPolicy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
