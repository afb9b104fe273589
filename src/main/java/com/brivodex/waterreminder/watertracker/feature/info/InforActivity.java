/*
 * Runs an eight-screen onboarding flow inside one fragment container, with the position kept in
 * currentStep. showStep first sets saveRequested on the shared OnboardingViewModel, then swaps in
 * the fragment for the step and adds it to the back stack. It refuses to move while the name
 * screen is showing an unusable name. Forward moves are driven by StepClickListener, both from the
 * next button and from each value the view model's progressFinished LiveData emits. onBackPressed
 * steps back, refreshes the counter text and reshows the earlier fragment. The counter text is
 * formatted from currentStep + 1.
 */
package com.brivodex.waterreminder.watertracker.feature.info;

import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdsHelper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewHelpers;
import androidx.viewbinding.ViewBindings;

import app.ui2.BaseActivity;

import com.welvora.ads.service.AdmobApi;
import com.brivodex.waterreminder.watertracker.R;

import databinding.ActivityInforBinding;
import databinding.FragmentSetnameBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import observers.FunctionObserver;

import app.onboarding.ActivityLevelFragment;
import app.onboarding.BedtimeFragment;
import app.onboarding.DailyGoalFragment;
import app.onboarding.GenderFragment;
import app.onboarding.SetNameFragment;
import app.onboarding.WakeUpFragment;
import app.onboarding.WeatherFragment;
import app.onboarding.WeightFragment;

import viewmodel.OnboardingViewModel;
import app.dialog.StoreFactory;
import onboardingflow.StepClickListener;

import prefs.AppPreferences;

import kotlin.text.StringsKt;

public final class InforActivity extends BaseActivity {
    /**
     * A 0-based index into fragments, from 0 to 7.
     */
    public int currentStep;
    public OnboardingViewModel viewModel;
    /**
     * The value is built by StoreFactory on the first getValue call and cached after that.
     */
    public final Lazy appPreferences = LazyKt.lazy(new StoreFactory(this, 0));
    /**
     * The list order is the step order. The same instances are reused when a step is shown again,
     * except step 7, which gets a fresh fragment each time.
     */
    public final List<Fragment> fragments = Arrays.asList(new SetNameFragment(), new GenderFragment(), new WeightFragment(), new ActivityLevelFragment(), new WeatherFragment(), new WakeUpFragment(), new BedtimeFragment(), new DailyGoalFragment());

    /**
     * Static so that code holding only the activity can reach the lazily created preferences; the
     * first call triggers creation.
     */
    public static final AppPreferences getAppPreferences(InforActivity activity) {
        return (AppPreferences) activity.appPreferences.getValue();
    }

    public final void showStep(int step) {
        OnboardingViewModel onboardingViewModel = this.viewModel;
        if (onboardingViewModel != null) {
            // This is set before the name check, so it fires even when the check then blocks the
            // move.
            onboardingViewModel.saveRequested.setValue(Boolean.TRUE);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The check uses the fragment now displayed, not the requested step, so it runs whenever
        // the name screen is on screen.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        if (currentFragment instanceof SetNameFragment) {
            SetNameFragment setNameFragment = (SetNameFragment) currentFragment;
            Editable text = ((FragmentSetnameBinding) setNameFragment.getBinding()).nameInput.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            // A name of only spaces, such as "   ", trims to length 0 and is rejected.
            if (StringsKt.trim(text).length() <= 0) {
                this.currentStep = 0;
                Toast.makeText(this, R.string.please_fill_in_your_name, Toast.LENGTH_SHORT).show();
                return;
            }
            Editable text2 = ((FragmentSetnameBinding) setNameFragment.getBinding()).nameInput.getText();
            Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
            CharSequence trimmedName = StringsKt.trim(text2);
            Pattern whitespacePattern = Pattern.compile("\\s+");
            Intrinsics.checkNotNullExpressionValue(whitespacePattern, "compile(pattern)");
            Intrinsics.checkNotNullParameter(trimmedName, "input");
            // For example, " ab c " trims to "ab c" and compacts to "abc", whose length of 3
            // passes the check below.
            String compactName = whitespacePattern.matcher(trimmedName).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(compactName, "nativePattern.matcher(in…).replaceAll(replacement)");
            // The name must have 1 to 200 characters once whitespace is removed
            int length = compactName.length();
            // The early return happens before commit, so the name screen stays and the counter
            // step is reset to 0.
            if (1 > length || length >= 201) {
                this.currentStep = 0;
                Toast.makeText(this, R.string.please_fill_in_your_name, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The last step always shows a fresh DailyGoalFragment and also passes the next button to
        // ViewHelpers.hide.
        if (step == 7) {
            fragmentTransaction.replace(R.id.fragmentContainerView, new DailyGoalFragment(), null);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            AppCompatButton appCompatButton = ((ActivityInforBinding) getBinding()).btnNext;
            Intrinsics.checkNotNullExpressionValue(appCompatButton, "btnNext");
            ViewHelpers.hide(appCompatButton);
            return;
        }
        // A step outside 0 to 6 makes fragments.get throw IndexOutOfBoundsException.
        fragmentTransaction.replace(R.id.fragmentContainerView, this.fragments.get(step), null);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public final void initViews() {
        // The provider is keyed to this activity, so the same view model instance is returned
        // again after a configuration change.
        OnboardingViewModel onboardingViewModel = new ViewModelProvider(this).get(OnboardingViewModel.class);
        this.viewModel = onboardingViewModel;
        ActivityInforBinding activityInforBinding = (ActivityInforBinding) getBinding();
        String countFormat = getString(R.string._1_of_7);
        Intrinsics.checkNotNullExpressionValue(countFormat, "getString(...)");
        // With currentStep 0 the format receives 1.
        String stepText = String.format(countFormat, Integer.valueOf(this.currentStep + 1));
        TextView textView = activityInforBinding.tvCount;
        textView.setText(stepText);
        showStep(this.currentStep);
        // ViewModelProvider.get always returns an instance, so this null check always passes.
        if (onboardingViewModel != null) {
            LiveData progressFinished = onboardingViewModel.progressFinished;
            if (progressFinished != null) {
                // The observer is bound to this activity's lifecycle and stops receiving values
                // once the activity is destroyed.
                progressFinished.observe(this, new FunctionObserver(1, new StepClickListener(this, 0)));
            }
        }
        FrameLayout frAds = ((ActivityInforBinding) getBinding()).frAds;
        Intrinsics.checkNotNullExpressionValue(frAds, "frAds");
        List<String> listIDByName = AdmobApi.getInstance().getListIDByName("native_info");
        Intrinsics.checkNotNullExpressionValue(listIDByName, "getListIDByName(...)");
        loadNativeActivity(this, this, frAds, "native_info", listIDByName, R.layout.layout_native_btn_top_small, R.layout.shimmer_native_btn_top_small, R.layout.ads_native_meta_small);
        AdsHelper.showInterstitial(this, "inter_target", null);
    }

    @Override
    public final ViewBinding createBinding() {
        // Uses the same lookup chain as a generated binding: viewId follows the view being
        // checked, so the exception names the first one missing.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_infor, null, false);
        int viewId = R.id.btn_next;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(viewInflate, R.id.btn_next);
        if (appCompatButton != null) {
            viewId = R.id.fr_ads;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.fr_ads);
            if (frameLayout != null) {
                viewId = R.id.fragmentContainerView;
                if (((FragmentContainerView) ViewBindings.findChildViewById(viewInflate, R.id.fragmentContainerView)) != null) {
                    viewId = R.id.iv_back;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_back);
                    if (imageView != null) {
                        viewId = R.id.rl_ads;
                        if (((RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.rl_ads)) != null) {
                            viewId = R.id.tv_count;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_count);
                            if (textView != null) {
                                viewId = R.id.view2;
                                View divider = ViewBindings.findChildViewById(viewInflate, R.id.view2);
                                if (divider != null) {
                                    return new ActivityInforBinding((ConstraintLayout) viewInflate, appCompatButton, frameLayout, imageView, textView, divider);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * super is never called, so back never closes this screen on its own. At steps 0 and 7 it does
     * nothing.
     */
    @Override
    public final void onBackPressed() {
        // Trace: step 3 becomes 2, the counter is formatted with 3, and the fragment at index 2 is
        // shown. Step 7 stays 7 and is stopped by the range check below.
        int step = this.currentStep;
        if (step == 0) {
            return;
        } else if (step != 7) {
            step--;
            this.currentStep = step;
        }
        int newStep = this.currentStep;
        // Only step 7 can fail this test, because step 0 has already returned.
        if (newStep < 0 || newStep >= 7) {
            return;
        }
        ActivityInforBinding activityInforBinding = (ActivityInforBinding) getBinding();
        String countFormat = getString(R.string._1_of_7);
        Intrinsics.checkNotNullExpressionValue(countFormat, "getString(...)");
        String stepText = String.format(countFormat, Integer.valueOf(this.currentStep + 1));
        TextView textView = activityInforBinding.tvCount;
        textView.setText(stepText);
        // showStep also sets saveRequested again and checks the name screen if it is the fragment
        // currently showing.
        showStep(this.currentStep);
        // INVISIBLE keeps the icon's layout space. The icon is hidden on the first two steps.
        if (this.currentStep <= 1) {
            View view = ((ActivityInforBinding) getBinding()).ivBack;
            Intrinsics.checkNotNullExpressionValue(view, "ivBack");
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void setupData() {
        AppCompatButton appCompatButton = ((ActivityInforBinding) getBinding()).btnNext;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "btnNext");
        // The integer passed to StepClickListener selects which action the shared listener class
        // runs for each view.
        ViewHelpers.setOnClick(appCompatButton, new StepClickListener(this, 1));
        ImageView imageView = ((ActivityInforBinding) getBinding()).ivBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivBack");
        ViewHelpers.setOnClick(imageView, new StepClickListener(this, 2));
    }
}
