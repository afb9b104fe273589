/*
 * Builds and runs a paged intro. initViews assembles the slide list, putting a full-screen ad
 * slide third when the native_intro_fullscreen flag is on, and hands that list to an IntroAdapter
 * on the ViewPager2. updateIndicator redraws one dot per slide and sets the button label and
 * loading animation for the current page. It reads the shared slides list, so slides must be set
 * before it runs. createBinding inflates the layout and fails at once if a required child view is
 * missing. The page change callback and the next button's ClickDispatcher are both constructed
 * with this activity.
 */
package com.brivodex.waterreminder.watertracker.feature.intro;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewHelpers;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.welvora.ads.service.AdmobApi;
import com.welvora.ads.billing.ClickDispatcher;
import com.brivodex.waterreminder.watertracker.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import androidx.viewbinding.ViewBinding;

import intro.IntroAdListener;
import intro.IntroItem;
import intro.IntroItemType;

import pager.IntroPageChangeCallback;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdsHelper;
import app.ui2.BaseActivity;
import repeatalarm.IntroAdapter;
import databinding.IntroBinding;

public final class IntroActivity extends BaseActivity {

    /**
     * Index of the first page. It is also the loop start in updateIndicator and the page
     * highlighted when initViews first draws the dots.
     */
    public static final int START_PAGE = 0;
    /**
     * Created on first access. Its IntroAdListener gets this activity and selector 2, unlike the
     * selector 1 listener handed to the adapter.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new IntroAdListener(this, 2));
    /**
     * Slides in display order. initViews replaces the whole list, and updateIndicator reads it for
     * the dot count: 3 dots without the ad slide and 4 with it.
     */
    public ArrayList slides = new ArrayList();
    public boolean isFirstPage = true;
    /**
     * A single callback instance built with this activity and registered on the pager in
     * initViews.
     */
    public final IntroPageChangeCallback pageChangeListener = new IntroPageChangeCallback(this);

    @Override
    public final void initViews() {
        // Order matters here. The ad slide goes in after the second slide, so with ads on it sits
        // at index 2 and the third text slide moves to index 3, which matches the position checks
        // in updateIndicator.
        ArrayList items = new ArrayList();
        String introText1 = getString(R.string.intro_tv1);
        Intrinsics.checkNotNullExpressionValue(introText1, "getString(...)");
        IntroItemType introItemType = IntroItemType.DEFAULT;
        items.add(new IntroItem(R.drawable.img_intro1, R.string.intro_title1, introText1, introItemType));
        String introText2 = getString(R.string.intro_tv2);
        Intrinsics.checkNotNullExpressionValue(introText2, "getString(...)");
        items.add(new IntroItem(R.drawable.img_intro2, R.string.intro_title2, introText2, introItemType));
        if (AdsHelper.isEnabled(this, "native_intro_fullscreen")) {
            IntroItemType adsType = IntroItemType.ADS;
            // The ad slide reuses the launcher background and app name with empty text, and its
            // ADS type is what marks it.
            items.add(new IntroItem(R.drawable.ic_launcher_background, R.string.app_name, "", adsType));
        }
        String introText3 = getString(R.string.intro_tv3);
        Intrinsics.checkNotNullExpressionValue(introText3, "getString(...)");
        items.add(new IntroItem(R.drawable.img_intro3, R.string.intro_title3, introText3, introItemType));
        // Assigned before updateIndicator so the first dot row has one dot per slide. The field
        // starts as an empty list, so calling updateIndicator earlier would draw no dots.
        slides = items;
        updateIndicator(START_PAGE);
        FrameLayout frAds = ((IntroBinding) getBinding()).frAds;
        Intrinsics.checkNotNullExpressionValue(frAds, "frAds");
        // Loads the native_intro ad into frAds, using the ID list from AdmobApi and three layout
        // resources.
        loadNativeActivity(
                this,
                this,
                frAds,
                "native_intro",
                AdmobApi.getInstance().getListIDNativeIntro(),
                R.layout.layout_native_btn_top_small,
                R.layout.shimmer_native_btn_top_small,
                R.layout.ads_native_meta_small
        );
        // Requests the inter_intro interstitial as the screen opens, passing null as the third
        // argument.
        AdsHelper.showInterstitial(this, "inter_intro", null);
        if (AdsHelper.isEnabled(this, "native_intro")) {
            ViewHelpers.hide(((IntroBinding) getBinding()).view);
        } else {
            ViewHelpers.show(((IntroBinding) getBinding()).view);
        }
        // The adapter gets the same slides list, so it renders the ad slide only when initViews
        // inserted it above.
        IntroAdapter adapter = new IntroAdapter(this, slides, new IntroAdListener(this, 1));
        ViewPager2 viewPager2 = ((IntroBinding) getBinding()).viewPager2;
        viewPager2.setAdapter(adapter);
        // registers the page change callback on the pager's callback list
        viewPager2.registerOnPageChangeCallback(this.pageChangeListener);
        ((IntroBinding) getBinding()).btnNextTutorial.setOnClickListener(new ClickDispatcher(this, 6));
    }

    @Override
    public final void setupData() {
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and without attaching. The root is cast to LinearLayout at the
        // end, so the layout's root must be a LinearLayout or the cast fails.
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_intro, null, false);
        // missingId is updated before each lookup, so on failure it names the first view that was
        // not found. For example, a missing fr_ads leaves it at R.id.fr_ads, and the exception
        // message ends with that resource's name.
        int missingId = R.id.btnNextTutorial;
        TextView btnNextTutorial = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnNextTutorial);
        if (btnNextTutorial != null) {
            missingId = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fr_ads);
            if (frAds != null) {
                missingId = R.id.linearDots;
                LinearLayout linearDots = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearDots);
                if (linearDots != null) {
                    missingId = R.id.ll_bottom;
                    LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_bottom);
                    if (llBottom != null) {
                        missingId = R.id.loading_anim;
                        LottieAnimationView loadingAnim = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.loading_anim);
                        if (loadingAnim != null) {
                            missingId = R.id.rl_ads;
                            RelativeLayout rlAds = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_ads);
                            if (rlAds != null) {
                                missingId = R.id.view;
                                View view = ViewBindings.findChildViewById(inflate, R.id.view);
                                if (view != null) {
                                    missingId = R.id.viewPager2;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager2);
                                    if (viewPager2 != null) {
                                        return new IntroBinding((LinearLayout) inflate, btnNextTutorial, frAds, linearDots, loadingAnim, view, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rebuilds the dot row from scratch on each call. It clears linearDots and adds one ImageView
     * per slide, using the selected drawable at position and the unselected one elsewhere, then
     * sets the button text. A position outside 0 to size-1 leaves every dot unselected.
     */
    public final void updateIndicator(int position) {
        ((IntroBinding) getBinding()).linearDots.removeAllViews();
        ImageView[] imageViewArr = new ImageView[slides.size()];
        int size = slides.size();
        for (int index = START_PAGE; index < size; index++) {
            imageViewArr[index] = new ImageView(this);
            if (index == position) {
                imageViewArr[index].setImageResource(R.drawable.ic_intro_sl);
            } else {
                imageViewArr[index].setImageResource(R.drawable.ic_intro_unsl);
            }
            // The margins are 8 raw pixels on each side, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(8, 0, 8, 0);
            ((IntroBinding) getBinding()).linearDots.addView(imageViewArr[index], layoutParams);
        }
        // With the ad slide there are four pages. Index 3 is the last page and gets the
        // get-started label. Index 2 is the ad slide: it shows loadingAnim, posts a
        // LoadingAnimHider to the main looper after 1300 ms, then returns.
        if (AdsHelper.isEnabled(this, "native_intro_fullscreen")) {
            if (position == 3) {
                ((IntroBinding) getBinding()).btnNextTutorial.setText(getString(R.string.get_started));
            } else {
                ((IntroBinding) getBinding()).btnNextTutorial.setText(getString(R.string.next));
            }
            if (position == 2) {
                LottieAnimationView loadingAnim = ((IntroBinding) getBinding()).loadingAnim;
                Intrinsics.checkNotNullExpressionValue(loadingAnim, "loadingAnim");
                ViewHelpers.show(loadingAnim);
                new Handler(Looper.getMainLooper()).postDelayed(new LoadingAnimHider(this, 15), 1300L);
                return;
            }
            LottieAnimationView loadingAnim = ((IntroBinding) getBinding()).loadingAnim;
            Intrinsics.checkNotNullExpressionValue(loadingAnim, "loadingAnim");
            // Every other page hides the animation at once, including when the user leaves the ad
            // slide before the delay ends.
            ViewHelpers.hide(loadingAnim);
            return;
        }
        // Without the ad slide the last page is index 2, so it gets the get-started label.
        // loadingAnim is never touched on this path.
        if (position == 2) {
            ((IntroBinding) getBinding()).btnNextTutorial.setText(getString(R.string.get_started));
        } else {
            ((IntroBinding) getBinding()).btnNextTutorial.setText(getString(R.string.next));
        }
    }
}
