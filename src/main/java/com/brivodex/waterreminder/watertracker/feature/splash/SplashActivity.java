/*
 * Entry screen that decides whether startup continues. It finishes a duplicate launcher instance,
 * logs "splash_open" and records the start time. With a network it requests user consent; without
 * one it opens NoInternetActivity. On each resume it resumes ads and, when an AdsSplash is
 * present, asks it to check whether to show the splash ad using two callbacks created once in the
 * constructor.
 */
package com.brivodex.waterreminder.watertracker.feature.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewHelpers;

import consent.UmpCallback;

import com.welvora.ads.util.AdsConsentManager;
import com.welvora.ads.util.AdsSplash;
import com.welvora.ads.util.NetworkUtil;
import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.no_internet.NoInternetActivity;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.AdsHelper;
import app.splash.SplashAdCallback;
import app.splash.SplashInterCallback;
import app.ui2.BaseActivity;

import databinding.ActivitySplashBinding;

import kotlin.text.StringsKt;

public final class SplashActivity extends BaseActivity {
    public static final int requestCode = 0;
    /**
     * Not assigned within this class, so onResume skips the splash check while it is still null.
     */
    public AdsSplash adsSplash;

    public final SplashAdCallback adLoadListener;
    public final SplashInterCallback adShowListener;

    /**
     * Both listeners receive this activity and are created once, so every onResume passes the same
     * instances.
     */
    public SplashActivity() {
        this.adLoadListener = new SplashAdCallback(this);
        this.adShowListener = new SplashInterCallback(this);
    }


    /**
     * The empty body means this class does nothing of its own on back press.
     */
    @Override
    public final void handleBackPress() {

    }

    @Override
    public final void setupData() {

    }

    @Override
    public final void initViews() {

        // A launcher MAIN intent arriving at an activity that is not its task's root means the
        // app's task already exists, so finishing returns the user to it. The null check runs
        // before the case-sensitive comparison (ignoreCase false).
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && StringsKt.equals(getIntent().getAction(), Intent.ACTION_MAIN, false)) {

            finish();
            return;  // Finish activity if it's not the main task
        }

        ViewHelpers.logEvent(this, "splash_open");

        // createBinding also sets this value, so the stored time comes from whichever of the two
        // runs last.
        AdsHelper.splashStartTime = System.currentTimeMillis();

        // Consent is requested only when a network is active; the UmpCallback carries this
        // activity and the value 11.
        if (NetworkUtil.isNetworkActive(this)) {
            AdsConsentManager consentManager = new AdsConsentManager(this);
            consentManager.requestUMP(new UmpCallback(this, 11));
        } else {
            Intent intent = new Intent(this, NoInternetActivity.class);
            Bundle bundle = new Bundle();
            // The "SCREEN" extra tells NoInternetActivity which screen sent it. This activity is
            // not finished, so it stays on the back stack.
            bundle.putString("SCREEN", "SPLASH_ACTIVITY");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        AdsHelper.splashStartTime = System.currentTimeMillis();
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_splash, null, false);
        // missingId tracks the ID last checked so the error names the missing view. Only fr_ads is
        // kept in the binding, and the others are only required to exist.
        int missingId = R.id.fr_ads;
        // fr_ads is the only view stored in the binding; the other four are only required to
        // exist.
        FrameLayout fr_ads = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fr_ads);
        if (fr_ads != null) {
            missingId = R.id.gl_logo;
            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.gl_logo)) != null) {
                missingId = R.id.iv_logo;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_logo)) != null) {
                    missingId = R.id.layout_load_ads;
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_load_ads)) != null) {
                        missingId = R.id.progress_indicator;
                        if (((LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progress_indicator)) != null) {
                            return new ActivitySplashBinding((ConstraintLayout) inflate, fr_ads);
                        }
                    }
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Ads are resumed before the splash check, on every resume.
        AdsHelper.resumeAds(this);

        AdsSplash adsSplash = this.adsSplash;
        if (adsSplash != null) {
            adsSplash.onCheckShowSplashWhenFail(this, adLoadListener, adShowListener);
        }
    }

}
