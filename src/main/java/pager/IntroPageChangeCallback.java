package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.brivodex.waterreminder.watertracker.feature.intro.IntroActivity;

/** The intro pager's page callback: the dots and the button follow the page shown. */
public final class IntroPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final IntroActivity activity;

    public IntroPageChangeCallback(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.updateIndicator(position);
    }
}
