// View binding of res/layout/activity_intro.xml: its root and the views the code keeps.
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the root, the next button text, an ad frame, the dots container, a Lottie animation, a
 * plain View, the pager and one alias.
 */
public final class IntroBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView btnNextTutorial;
    public final FrameLayout frAds;
    public final LinearLayout linearDots;
    public final LottieAnimationView loadingAnim;
    /**
     * Typed only as View, so any widget-specific call needs a cast.
     */
    public final View view;
    public final ViewPager2 viewPager2;
    // The same views under the names other callers read.
    public final ViewPager2 viewPager;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public IntroBinding(LinearLayout root, TextView btnNextTutorial, FrameLayout frAds, LinearLayout linearDots, LottieAnimationView loadingAnim, View view, ViewPager2 viewPager2) {
        this.root = root;
        this.btnNextTutorial = btnNextTutorial;
        this.frAds = frAds;
        this.linearDots = linearDots;
        this.loadingAnim = loadingAnim;
        this.view = view;
        this.viewPager2 = viewPager2;
        // viewPager reads the same parameter as viewPager2, so a page change or adapter set
        // through either name acts on one ViewPager2.
        this.viewPager = viewPager2;
    }

    /**
     * Narrows the root to LinearLayout for callers.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
