// View binding of res/layout/activity_no_internet.xml (NoInternetActivity builds it).
package databinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and the retry button, and records the variant number the caller passed.
 */
public final class ActivityNoInternetBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatButton btnTryAgain;
    /** Layout variant the caller passes (0: activity_no_internet). */
    public final int variant;

    /**
     * All three values are stored as given, with no check on the variant.
     */
    public ActivityNoInternetBinding(LinearLayout root, AppCompatButton btnTryAgain, int variant) {
        this.root = root;
        this.btnTryAgain = btnTryAgain;
        this.variant = variant;
    }

    /**
     * Returns the stored root as a LinearLayout whatever the variant.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
