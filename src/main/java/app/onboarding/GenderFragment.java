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
 * Onboarding step for gender. Taps only update selectedGender; it is saved only when nextClicked
 * emits true.
 */
public final class GenderFragment extends BaseFragment<FragmentGenderBinding> {
    public final Lazy prefsLazy = LazyKt.lazy(new DeferredAction(this, 12));
    /**
     * Defaults to 0, the male value, so confirming Next before any tap saves male.
     */
    public int selectedGender;

    @Override
    public final void initViews() {
        FragmentActivity context = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
        // nextClicked lives on the activity-scoped view model, so this observer reacts to the
        // shared Next button.
        LiveData q = new ViewModelProvider(context).get(OnboardingViewModel.class).saveRequested;
        if (q != null) {
            // Type 0 is the save-on-confirm behaviour. It is observed with this fragment as
            // lifecycle owner, so it stops when the fragment is destroyed.
            GenderClickListener saveListener = new GenderClickListener(this, 0);
            q.observe(this, new FunctionObserver(3, saveListener));
        }
    }

    @Override
    public final void initData() {
        ConstraintLayout constraintLayout = getBinding().llMale;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "llMale");
        // Types 1, 2 and 3 select genders 0, 1 and 2; type 3 falls to highlightGender's default
        // branch.
        ViewHelpers.setOnClick(constraintLayout, new GenderClickListener(this, 1));
        ConstraintLayout constraintLayout2 = getBinding().llFemale;
        ViewHelpers.setOnClick(constraintLayout2, new GenderClickListener(this, 2));
        ConstraintLayout constraintLayout3 = getBinding().llOther;
        ViewHelpers.setOnClick(constraintLayout3, new GenderClickListener(this, 3));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and not attached; the binding root is returned as the fragment
        // view.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_gender, null, false);
        // missingId is updated before each lookup, so the exception reports the first required
        // view absent from fragment_gender.
        int missingId = R.id.imageView4;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView4)) != null) {
            missingId = R.id.imageView5;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView5)) != null) {
                missingId = R.id.imageView6;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView6)) != null) {
                    missingId = R.id.iv_female_sl;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_female_sl);
                    if (imageView != null) {
                        missingId = R.id.iv_male_sl;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_male_sl);
                        if (imageView2 != null) {
                            missingId = R.id.iv_other_sl;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_other_sl);
                            if (imageView3 != null) {
                                missingId = R.id.ll_female;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ll_female);
                                if (constraintLayout != null) {
                                    missingId = R.id.ll_male;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ll_male);
                                    if (constraintLayout2 != null) {
                                        missingId = R.id.ll_other;
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ll_other);
                                        if (constraintLayout3 != null) {
                                            missingId = R.id.textView2;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView2)) != null) {
                                                return new FragmentGenderBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, constraintLayout, constraintLayout2, constraintLayout3);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

}
