/*
 * Shows the onboarding screen where the user sets body weight in kilograms or pounds.
 * inflateBinding builds the view binding and fails with the first required child it cannot find.
 * initViews styles the unit labels, shows the stored gender, loads the picker for the stored unit
 * and observes the activity-shared onboarding view model's save signal; initData wires the label
 * clicks to WeightCallback. The public weight field is the shared state: picker listeners, unit
 * switching and the save path all read or write it. onResume reapplies the label styles and gender
 * from preferences.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewClicks;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerViewHorizontal;

import androidx.lifecycle.ViewModelProvider;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import app.ui2.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentWeightBinding;

import prefs.AppPreferences;

import app.functions.DeferredAction;

import androidx.core.content.ContextCompat;

import observers.FunctionObserver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import viewmodel.OnboardingViewModel;

public final class WeightFragment extends BaseFragment<FragmentWeightBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Held in the currently chosen unit and starting at 50; WeightCallback converts it on a unit
     * switch and saves it under the key "weight".
     */
    public int weight = 50;
    /**
     * The preferences object is created on the first getPreferences call, not when the fragment is
     * constructed.
     */
    public final Lazy preferences = LazyKt.lazy(new DeferredAction(this, 17));

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_weight, null, false);
        // id always holds the view being checked, so the exception names the first missing view.
        int id = R.id.iv_choose;
        // iv_choose, ll_male, timePicker and tv_weight are only checked for presence and are not
        // kept in the binding.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_choose) != null) {
            id = R.id.iv_gender;
            ImageView ivGender = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_gender);
            if (ivGender != null) {
                id = R.id.ll_male;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_male) != null) {
                    id = R.id.pv_hours;
                    PickerViewHorizontal pvHours = (PickerViewHorizontal) ViewBindings.findChildViewById(view, R.id.pv_hours);
                    if (pvHours != null) {
                        id = R.id.timePicker;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.timePicker) != null) {
                            id = R.id.tv_gender;
                            TextView tvGender = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gender);
                            if (tvGender != null) {
                                id = R.id.tv_kg;
                                TextView tvKg = (TextView) ViewBindings.findChildViewById(view, R.id.tv_kg);
                                if (tvKg != null) {
                                    id = R.id.tv_lbs;
                                    TextView tvLbs = (TextView) ViewBindings.findChildViewById(view, R.id.tv_lbs);
                                    if (tvLbs != null) {
                                        id = R.id.tv_weight;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_weight) != null) {
                                            // The root is cast to ConstraintLayout, and the
                                            // binding keeps six child views.
                                            return new FragmentWeightBinding((ConstraintLayout) view, ivGender, pvHours, tvGender, tvKg, tvLbs);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // For example, if tv_lbs is missing, id is still R.id.tv_lbs and the message ends with
        // that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final AppPreferences getPreferences() {
        return (AppPreferences) this.preferences.getValue();
    }

    @Override
    public final void initData() {
        TextView tvKg = this.getBinding().tvKg;
        Intrinsics.checkNotNullExpressionValue(tvKg, "tvKg");
        // Mode 1 selects kilograms and mode 2 selects pounds.
        ViewClicks.setOnClick(tvKg, new WeightCallback(this, 1));
        TextView tvLbs = this.getBinding().tvLbs;
        Intrinsics.checkNotNullExpressionValue(tvLbs, "tvLbs");
        ViewClicks.setOnClick(tvLbs, new WeightCallback(this, 2));
    }

    /**
     * Kilograms are styled first, then pounds if stored. onResume then restyles the labels from the
     * stored unit.
     */
    @Override
    public final void initViews() {
        this.getBinding().tvKg.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.color_1C1C1E));
        this.getBinding().tvKg.setTypeface(ResourcesCompat.getFont(this.requireContext(), R.font.montserrat_bold));
        this.getBinding().tvLbs.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.color_636366));
        this.getBinding().tvLbs.setTypeface(ResourcesCompat.getFont(this.requireContext(), R.font.montserrat_regular));
        // 0 shows male, 1 female and 2 other; any other value leaves the icon and text as
        // inflated.
        int gender = this.getPreferences().getGender();
        if (gender != 0) {
            if (gender != 1) {
                if (gender == 2) {
                    this.getBinding().ivGender.setImageResource(R.drawable.ic_other);
                    this.getBinding().tvGender.setText(this.getString(R.string.other));
                }
            } else {
                this.getBinding().ivGender.setImageResource(R.drawable.ic_female);
                this.getBinding().tvGender.setText(this.getString(R.string.female));
            }
        } else {
            this.getBinding().ivGender.setImageResource(R.drawable.ic_male);
            this.getBinding().tvGender.setText(this.getString(R.string.male));
        }
        // Loads the range of the stored unit, which onResume styles as selected.
        if (Intrinsics.areEqual(this.getPreferences().getWeightUnit(), "kg")) {
            this.setupWeightPicker();
        } else {
            // Any stored unit other than "kg" takes the pound path. There weight is converted only
            // if the stored unit is "kg", which it is not here, and "lbs" is then stored; so an
            // unset or unknown unit becomes "lbs".
            new WeightCallback(this, 2).selectUnit();
        }
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // A provider scoped to the activity returns the same view model instance to every fragment
        // of that activity, which is how the save signal reaches this screen.
        OnboardingViewModel onboardingViewModel = new ViewModelProvider(activity).get(OnboardingViewModel.class);
        LiveData liveData = onboardingViewModel.saveRequested;
        // With no LiveData, no observer is added and the weight is never saved from this screen.
        if (liveData != null) {
            // Saves the chosen weight once the view model signals true
            liveData.observe(this, new FunctionObserver(8, new WeightCallback(this, 0)));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any value other than "kg" styles pounds as selected, matching the choice made in
        // initViews.
        if (Intrinsics.areEqual(this.getPreferences().getWeightUnit(), "kg")) {
            this.getBinding().tvKg.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.color_1C1C1E));
            this.getBinding().tvKg.setTypeface(ResourcesCompat.getFont(this.requireContext(), R.font.montserrat_bold));
            this.getBinding().tvLbs.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.color_636366));
            this.getBinding().tvLbs.setTypeface(ResourcesCompat.getFont(this.requireContext(), R.font.montserrat_regular));
        } else {
            this.getBinding().tvLbs.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.color_1C1C1E));
            this.getBinding().tvLbs.setTypeface(ResourcesCompat.getFont(this.requireContext(), R.font.montserrat_bold));
            this.getBinding().tvKg.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.color_636366));
            this.getBinding().tvKg.setTypeface(ResourcesCompat.getFont(this.requireContext(), R.font.montserrat_regular));
        }
        // Preferences are read again, so a gender changed while this screen was paused shows on
        // return.
        int gender = this.getPreferences().getGender();
        if (gender != 0) {
            if (gender != 1) {
                if (gender == 2) {
                    this.getBinding().ivGender.setImageResource(R.drawable.ic_other);
                    this.getBinding().tvGender.setText(this.getString(R.string.other));
                }
            } else {
                this.getBinding().ivGender.setImageResource(R.drawable.ic_female);
                this.getBinding().tvGender.setText(this.getString(R.string.female));
            }
        } else {
            this.getBinding().ivGender.setImageResource(R.drawable.ic_male);
            this.getBinding().tvGender.setText(this.getString(R.string.male));
        }
    }

    public final void setupWeightPicker() {
        List<String> values = new ArrayList<>();
        // Builds the kilogram range 20 to 200, which is 181 entries; the zero check and the
        // padding never take effect here.
        for(int i = 20; i < 201; i++) {
            if (i != 0) {
                values.add((i < 10 ? "0" : "") + i);
            }
        }

        this.getBinding().pvHours.setData(values);
        // The listener is built with mode 0 here and with mode 1 in the pound path.
        this.getBinding().pvHours.setOnSelectListener(new IntInputListener(this, 0));
        PickerViewHorizontal pickerViewHorizontal = this.getBinding().pvHours;
        // Position is weight minus 19; for example, the starting weight of 50 gives position 31.
        pickerViewHorizontal.setSelected(weight - 19);
    }
}
