// View binding of res/layout/activity_splash.xml (databinding.ActivitySplashBinding is the same binding under the name SplashActivity builds).
package binding;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public class SplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frAds;

    public SplashBinding(ConstraintLayout root, FrameLayout frAds) {
        this.root = root;
        this.frAds = frAds;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
