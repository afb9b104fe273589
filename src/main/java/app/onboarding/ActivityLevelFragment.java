/*
 * Shows the onboarding step where the user picks one of three activity levels, and stores the pick
 * when the onboarding view model signals a save. initData attaches ActivityLevelLambda instances
 * with indexes 1 to 3 to the three rows; each tap sets selectedLevel and redraws the rows.
 * initViews subscribes an index-0 ActivityLevelLambda to the view model's saveRequested LiveData,
 * and that lambda writes selectedLevel to preferences under "activity_level" when the signal is
 * true. The view model is obtained with the activity as owner, so the onboarding fragments hosted
 * by one activity share one instance.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewHelpers;

import com.brivodex.waterreminder.watertracker.R;

import app.functions.DeferredAction;
import app.ui2.BaseFragment;
import viewmodel.OnboardingViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBinding;
import databinding.FragmentLevelBinding;
import kotlin.jvm.internal.Intrinsics;
import observers.FunctionObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

public final class ActivityLevelFragment extends BaseFragment<FragmentLevelBinding> {
    /**
     * Index of the chosen level, as set by ActivityLevelLambda: 0 light, 1 moderately, 2 very
     * active. Java's default of 0 means a save before any tap writes 0.
     */
    public int selectedLevel;
    /**
     * The value is cast to AppPreferences when saving, and the lookup through DeferredAction runs
     * on the first getValue, which in the code here is the first confirmed save.
     */
    public final Lazy prefsHolder = LazyKt.lazy(new DeferredAction(this, 13));

    @Override
    public final void initViews() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Keyed by the activity rather than this fragment, so this step gets the same view model,
        // and the same saveRequested, as the other onboarding steps in that activity.
        LiveData liveData = new ViewModelProvider(activity).get(OnboardingViewModel.class).saveRequested;
        // When saveRequested is null, nothing is observed and this step never saves.
        if (liveData != null) {
            ActivityLevelLambda observer = new ActivityLevelLambda(this, 0);
            // With the fragment as lifecycle owner, LiveData delivers only while the fragment is
            // at least started and removes the observer when the fragment is destroyed.
            liveData.observe(this, new FunctionObserver(4, observer));
        }
    }

    // Binds the layout, naming the first required view that is missing.
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and attachToRoot false, so the returned root is detached. The
        // inflater argument is only null-checked; the fragment's own inflater does the work.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_level, null, false);
        // missingId is moved to each view's id just before that view is looked up, so a failed
        // lookup leaves it naming that view. For example, an absent ll_moderately stops the chain
        // with missingId equal to R.id.ll_moderately.
        int missingId = R.id.iv_tick_light;
        ImageView ivTickLight = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tick_light);
        if (ivTickLight != null) {
            missingId = R.id.iv_tick_moderately;
            ImageView ivTickModerately = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tick_moderately);
            if (ivTickModerately != null) {
                missingId = R.id.iv_tick_very;
                ImageView ivTickVery = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tick_very);
                if (ivTickVery != null) {
                    missingId = R.id.ll_light;
                    LinearLayout llLight = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_light);
                    if (llLight != null) {
                        missingId = R.id.ll_moderately;
                        LinearLayout llModerately = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_moderately);
                        if (llModerately != null) {
                            missingId = R.id.ll_very_active;
                            LinearLayout llVeryActive = (LinearLayout) ViewBindings.findChildViewById(view,
                                    R.id.ll_very_active);
                            if (llVeryActive != null) {
                                missingId = R.id.textView2;
                                // textView2 must exist but is not kept in the binding.
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.textView2) != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout; any other root type throws
                                    // ClassCastException.
                                    return new FragmentLevelBinding((ConstraintLayout) view, ivTickLight, ivTickModerately,
                                            ivTickVery, llLight, llModerately, llVeryActive);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the full package:id/name form, so the message ends in something
        // like "id/ll_light".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        LinearLayout llLight = this.getBinding().llLight;
        Intrinsics.checkNotNullExpressionValue(llLight, "llLight");
        // Each row gets its own ActivityLevelLambda, and the index passed (1, 2 or 3) decides
        // which level that tap stores in updateTicks.
        ViewHelpers.setOnClick(llLight, new ActivityLevelLambda(this, 1));
        LinearLayout llModerately = this.getBinding().llModerately;
        Intrinsics.checkNotNullExpressionValue(llModerately, "llModerately");
        ViewHelpers.setOnClick(llModerately, new ActivityLevelLambda(this, 2));
        LinearLayout llVeryActive = this.getBinding().llVeryActive;
        Intrinsics.checkNotNullExpressionValue(llVeryActive, "llVeryActive");
        ViewHelpers.setOnClick(llVeryActive, new ActivityLevelLambda(this, 3));
    }

}
