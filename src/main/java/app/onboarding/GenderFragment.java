/*
 * Shows the gender step of onboarding as three tappable cards and keeps the current choice in
 * selectedGender. initData attaches a GenderClickListener to each card, and each tap redraws the
 * cards and changes selectedGender. initViews attaches a type 0 GenderClickListener to
 * saveRequested on the activity-scoped view model, and that listener writes the choice to
 * preferences. inflateBinding checks that the layout has every required view and throws a
 * NullPointerException naming the first one missing.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewHelpers;

import com.brivodex.waterreminder.watertracker.R;

import app.functions.DeferredAction;
import app.ui2.BaseFragment;

import viewmodel.OnboardingViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import observers.FunctionObserver;

import databinding.FragmentGenderBinding;

/**
 * Onboarding step for gender. Taps only update selectedGender; it is saved only when saveRequested
 * emits true.
 */
public final class GenderFragment extends BaseFragment<FragmentGenderBinding> {
    /**
     * Lazy AppPreferences, built on first use. GenderClickListener reads it directly when saving.
     */
    public final Lazy prefsLazy = LazyKt.lazy(new DeferredAction(this, 12));
    /**
     * Holds gender code 0 (male), 1 (female) or 2 (other), as set by GenderClickListener. An int
     * field starts at 0, so confirming without a tap saves 0.
     */
    public int selectedGender;

    @Override
    public final void initViews() {
        FragmentActivity context = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
        // saveRequested lives on the activity-scoped view model, so this observer reacts to the
        // shared Next button.
        LiveData saveRequested = new ViewModelProvider(context).get(OnboardingViewModel.class).saveRequested;
        if (saveRequested != null) {
            GenderClickListener saveListener = new GenderClickListener(this, 0);
            // With this fragment as the LifecycleOwner, values arrive only while it is started,
            // and the observer is dropped when it is destroyed.
            saveRequested.observe(this, new FunctionObserver(3, saveListener));
        }
    }

    @Override
    public final void initData() {
        ConstraintLayout llMale = getBinding().llMale;
        Intrinsics.checkNotNullExpressionValue(llMale, "llMale");
        // Tap types 1, 2 and 3 map to gender codes 0, 1 and 2 inside
        // GenderClickListener.highlightGender.
        ViewHelpers.setOnClick(llMale, new GenderClickListener(this, 1));
        ConstraintLayout llFemale = getBinding().llFemale;
        ViewHelpers.setOnClick(llFemale, new GenderClickListener(this, 2));
        ConstraintLayout llOther = getBinding().llOther;
        // Type 3 has no case of its own and takes the default branch, which selects other.
        ViewHelpers.setOnClick(llOther, new GenderClickListener(this, 3));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent and is not attached. The returned binding's root
        // is this view.
        View view = getLayoutInflater().inflate(R.layout.fragment_gender, null, false);
        // missingId is set before each lookup, so on a failed lookup it names the absent view, for
        // example R.id.ll_male.
        int missingId = R.id.imageView4;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView4)) != null) {
            missingId = R.id.imageView5;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView5)) != null) {
                missingId = R.id.imageView6;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView6)) != null) {
                    missingId = R.id.iv_female_sl;
                    ImageView ivFemaleSl = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_female_sl);
                    if (ivFemaleSl != null) {
                        missingId = R.id.iv_male_sl;
                        ImageView ivMaleSl = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_male_sl);
                        if (ivMaleSl != null) {
                            missingId = R.id.iv_other_sl;
                            ImageView ivOtherSl = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_other_sl);
                            if (ivOtherSl != null) {
                                missingId = R.id.ll_female;
                                ConstraintLayout llFemale = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_female);
                                if (llFemale != null) {
                                    missingId = R.id.ll_male;
                                    ConstraintLayout llMale = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_male);
                                    if (llMale != null) {
                                        missingId = R.id.ll_other;
                                        ConstraintLayout llOther = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_other);
                                        if (llOther != null) {
                                            missingId = R.id.textView2;
                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.textView2)) != null) {
                                                // Only the root, the three checkmarks and the three
                                                // cards are kept. imageView4 to imageView6 and
                                                // textView2 only have to exist.
                                                return new FragmentGenderBinding((ConstraintLayout) view, ivFemaleSl, ivMaleSl, ivOtherSl, llFemale, llMale, llOther);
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
        // The message carries the full resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
