// The binding of res/layout/activity_splash.xml under the name SplashActivity builds; binding.SplashBinding holds its views.
package databinding;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.SplashBinding;

public final class ActivitySplashBinding extends SplashBinding {
    public ActivitySplashBinding(ConstraintLayout root, FrameLayout frAds) {
        super(root, frAds);
    }
}
