/*
 * Computes the user's daily water goal from the answers saved in AppPreferences, stores it in
 * milliliters under "daily_goal" and shows it in tvTotal. The goal starts at weight in kilograms
 * divided by 30 liters. It then adds a gender bonus, a weather adjustment and an activity bonus,
 * and is rounded to whole milliliters. initViews does all the work in one pass: it swaps the
 * clDaily panel for clProgress, logs two analytics events and animates a 0 to 100 value over five
 * seconds through ValueAnimatorListener. A NoOpBackCallback blocks back navigation while the
 * fragment is active.
 */
package app.onboarding;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewHelpers;

import com.brivodex.waterreminder.watertracker.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.functions.DeferredAction;
import app.ui2.BaseFragment;

import viewmodel.OnboardingViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.math.MathKt;

import databinding.FragmentDailyGoalBinding;

import prefs.AppPreferences;

import kotlin.text.StringsKt;

import widgets.ValueAnimatorListener;

public final class DailyGoalFragment extends BaseFragment<FragmentDailyGoalBinding> {
    public static final int ZERO_INDEX = 0;
    /**
     * This is a Kotlin Lazy: the preferences object is built on the first getPrefs call and reused
     * after that.
     */
    public final Lazy prefsLazy = LazyKt.lazy(new DeferredAction(this, 11));
    /**
     * This is the working goal in liters. It is reset from the weight on each initViews run rather
     * than accumulated, so a rerun gives the same result.
     */
    public float goalLiters;
    public OnboardingViewModel viewModel;

    @Override
    public final void initViews() {
        FragmentActivity context = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
        // It is scoped to the activity, so this is the same OnboardingViewModel instance the other
        // onboarding steps get.
        this.viewModel = new ViewModelProvider(context).get(OnboardingViewModel.class);
        // Writes every stored onboarding answer to the debug log. The name is read straight from
        // the preferences, with an empty default.
        Log.d("aaaaaaaaaaaa", "setName: " + getPrefs().preferences.getString("set_name", ""));
        Log.d("aaaaaaaaaaaa", "setGender: " + getPrefs().getGender());
        Log.d("aaaaaaaaaaaa", "activityLevel: " + getPrefs().getActivityLevel());
        Log.d("aaaaaaaaaaaa", "weather: " + getPrefs().getWeather());
        Log.d("aaaaaaaaaaaa", "wakeUp: " + getPrefs().getWakeUp());
        Log.d("aaaaaaaaaaaa", "weight: " + getPrefs().getWeight());
        Log.d("aaaaaaaaaaaa", "dailyGoal: " + getPrefs().getDailyGoal());
        Log.d("aaaaaaaaaaaa", "bedTime: " + getPrefs().getBedTime());
        // Goal in liters: weight / 30, adjusted for gender, weather and activity level
        float weight = (float) getPrefs().getWeight();
        // A weight picked in pounds (44 to 440, the kilogram range times 2.2) counts in kilograms.
        if (Intrinsics.areEqual(getPrefs().getWeightUnit(), "lbs")) {
            weight = weight / 2.2f;
        }
        // Example: 60 kg gives 60 / 30 = 2.0 L. 132 lbs first becomes 132 / 2.2 = 60 and gives the
        // same 2.0 L.
        this.goalLiters = weight / 30;
        // The gender codes match GenderClickListener: 0 (male) adds 0.75 L, 1 (female) adds 0.25 L
        // and 2 (other) adds 0.5 L. Any other code leaves both the icon and the goal unchanged.
        switch (getPrefs().getGender()) {
            case 0:
                getBinding().ivGender.setImageResource(R.drawable.ic_male);
                this.goalLiters = this.goalLiters + 0.75f;
                break;
            case 1:
                getBinding().ivGender.setImageResource(R.drawable.ic_female);
                this.goalLiters = this.goalLiters + 0.25f;
                break;
            case 2:
                getBinding().ivGender.setImageResource(R.drawable.ic_other);
                this.goalLiters = this.goalLiters + 0.5f;
                break;
        }
        float goalLiters = this.goalLiters;
        StringBuilder sb = new StringBuilder("wakeUp: ");
        sb.append(goalLiters);
        Log.d("aaaaaaaaaaaa", sb.toString());

        // Weather 0 adds 0.75 L and weather 2 subtracts 0.5 L. Every other value, 1 included,
        // leaves the goal as it is.
        switch (getPrefs().getWeather()) {
            case 0:
                this.goalLiters += 0.75f;
                break;
            case 2:
                this.goalLiters -= 0.5f;
                break;
        }
        // Activity level 1 adds 0.75 L and level 2 adds 1.5 L. Level 0 and unknown values add
        // nothing. Example: 2.0 + 0.75 (male) + 0.75 (weather 0) + 1.5 (level 2) = 5.0 L.
        switch (getPrefs().getActivityLevel()) {
            case 1:
                this.goalLiters += 0.75f;
                break;
            case 2:
                this.goalLiters += 1.5f;
                break;
        }
        String wakeUp = getPrefs().getWakeUp();
        if (wakeUp != null) {
            String wakeHour = (String) StringsKt.split(wakeUp, new String[]{":"}, false, 0).get(0);
            if (wakeHour != null) {
                Integer.parseInt(wakeHour);
            }
        }
        String bedTime = getPrefs().getBedTime();
        if (bedTime != null) {
            String bedHour = (String) StringsKt.split(bedTime, new String[]{":"}, false, 0).get(0);
            if (bedHour != null) {
                Integer.parseInt(bedHour);
            }
        }
        AppPreferences prefs = getPrefs();
        // Converts liters to milliliters, rounded to the nearest whole number: 5.0 L becomes 5000
        // and 2.25 L becomes 2250.
        int dailyGoal = MathKt.roundToInt((float) 1000 * this.goalLiters);
        SharedPreferences.Editor editor = prefs.editor;
        editor.putInt("daily_goal", dailyGoal);
        // apply commits the change in memory at once and writes it to disk in the background, with
        // no result to check.
        editor.apply();
        FragmentDailyGoalBinding fragmentDailyGoalBinding = getBinding();
        // Shows the same rounded milliliter value that was saved, as plain digits without a unit.
        fragmentDailyGoalBinding.tvTotal.setText(String.valueOf(MathKt.roundToInt((float) 1000 * this.goalLiters)));
        getBinding().ivDailyGoal.setImageResource(R.drawable.ic_daily_goal);
        ConstraintLayout clDaily = getBinding().clDaily;
        Intrinsics.checkNotNullExpressionValue(clDaily, "clDaily");
        // Hides the goal panel and shows the progress panel in its place before the animation
        // starts.
        ViewHelpers.hide(clDaily);
        ConstraintLayout clProgress = getBinding().clProgress;
        Intrinsics.checkNotNullExpressionValue(clProgress, "clProgress");
        ViewHelpers.show(clProgress);
        Context baseContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "requireContext(...)");
        ViewHelpers.logEvent(baseContext, "analytic_view");
        Context baseContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(baseContext2, "requireContext(...)");
        ViewHelpers.logEvent(baseContext2, "daily_goal_view");
        // Max 100 with progress 0 matches the animator's 0 to 100 range, so each animated int can
        // serve directly as the progress.
        getBinding().progressIndicator.setMax(100);
        getBinding().progressIndicator.setProgress(0);
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        // Over 5000 ms the 0 to 100 range advances 20 steps per second.
        animator.setDuration(5000L);
        animator.addUpdateListener(new ValueAnimatorListener(this, 2));
        animator.start();
        // The enabled callback is registered with this fragment as the LifecycleOwner. It takes
        // back presses only while the fragment is started and is removed when it is destroyed.
        // Because it does nothing, back does nothing on this screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new NoOpBackCallback(true));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_daily_goal, null, false);
        int missingId = R.id.cl_daily;
        // Works like the other onboarding bindings: missingId names the next view to look up, so
        // the thrown message names the first one absent.
        ConstraintLayout clDaily = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_daily);
        if (clDaily != null) {
            missingId = R.id.cl_progress;
            ConstraintLayout clProgress = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_progress);
            if (clProgress != null) {
                missingId = R.id.iv_daily_goal;
                ImageView ivDailyGoal = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_daily_goal);
                if (ivDailyGoal != null) {
                    missingId = R.id.iv_gender;
                    ImageView ivGender = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_gender);
                    if (ivGender != null) {
                        missingId = R.id.materialCardView2;
                        if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.materialCardView2)) != null) {
                            missingId = R.id.progress_indicator;
                            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress_indicator);
                            if (progressIndicator != null) {
                                missingId = R.id.textView2;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.textView2)) != null) {
                                    missingId = R.id.textView7;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.textView7)) != null) {
                                        missingId = R.id.textView8;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.textView8)) != null) {
                                            missingId = R.id.tv_total;
                                            TextView tvTotal = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total);
                                            if (tvTotal != null) {
                                                // Keeps the root and the six views initViews uses.
                                                // materialCardView2, textView2, textView7 and
                                                // textView8 only have to exist.
                                                return new FragmentDailyGoalBinding((ConstraintLayout) view, clDaily, clProgress, ivDailyGoal, ivGender, progressIndicator, tvTotal);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final AppPreferences getPrefs() {
        // Returns the lazily built AppPreferences. The first call creates it through
        // DeferredAction, and later calls reuse it.
        return (AppPreferences) this.prefsLazy.getValue();
    }
}
