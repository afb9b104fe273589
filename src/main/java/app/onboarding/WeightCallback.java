/*
 * Provides a single callable whose mode picks its job. Mode 0 receives the boolean from the save
 * signal and writes the fragment's weight to preferences when it is true. Every other mode takes
 * the clicked view and calls selectUnit. selectUnit restyles the kg and lbs labels, converts the
 * fragment's weight when the stored unit differs, stores the new unit and reloads the picker with
 * the range for that unit. The fragment's weight field is shared state, so the conversion must
 * happen before the picker is refilled and selected.
 */
package app.onboarding;

import android.content.SharedPreferences;
import android.view.View;


import com.brivodex.waterreminder.watertracker.R;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;


import prefs.AppPreferences;

import androidx.core.content.ContextCompat;

public final class WeightCallback extends Lambda implements Function1 {
    /**
     * Mode 0 saves the weight, 1 chooses kilograms and any other value chooses pounds.
     */
    public final int mode;
    public final WeightFragment fragment;

    public WeightCallback(WeightFragment weightFragment, int mode) {
        // Declares an arity of one for the Function1 contract.
        super(1);
        this.mode = mode;
        this.fragment = weightFragment;
    }

    public final void selectUnit() {
        int mode = this.mode;
        WeightFragment weightFragment = this.fragment;
        switch (mode) {
            case 1: {
                // Kilograms selected
                weightFragment.getBinding().tvKg.setTextColor(ContextCompat.getColor(weightFragment.requireContext(), R.color.color_1C1C1E));
                weightFragment.getBinding().tvKg.setTypeface(ResourcesCompat.getFont(weightFragment.requireContext(), R.font.montserrat_bold));
                weightFragment.getBinding().tvLbs.setTextColor(ContextCompat.getColor(weightFragment.requireContext(), R.color.color_636366));
                weightFragment.getBinding().tvLbs.setTypeface(ResourcesCompat.getFont(weightFragment.requireContext(), R.font.montserrat_regular));
                // A weight picked in pounds is converted, so it lands inside the kilogram range.
                if (Intrinsics.areEqual(weightFragment.getPreferences().getWeightUnit(), "lbs")) {
                    // For example, 150 lbs / 2.2 = 68.18, which rounds to 68 kg.
                    weightFragment.weight = Math.round(weightFragment.weight / 2.2f);
                }
                // The unit is stored so that the next switch and onResume both see kilograms.
                weightFragment.getPreferences().setWeightUnit("kg");
                weightFragment.setupWeightPicker();
                return;
            }
            default: {
                // Pounds selected
                weightFragment.getBinding().tvLbs.setTextColor(ContextCompat.getColor(weightFragment.requireContext(), R.color.color_1C1C1E));
                weightFragment.getBinding().tvLbs.setTypeface(ResourcesCompat.getFont(weightFragment.requireContext(), R.font.montserrat_bold));
                weightFragment.getBinding().tvKg.setTextColor(ContextCompat.getColor(weightFragment.requireContext(), R.color.color_636366));
                weightFragment.getBinding().tvKg.setTypeface(ResourcesCompat.getFont(weightFragment.requireContext(), R.font.montserrat_regular));
                // A weight picked in kilograms is converted, so it lands inside the pound range.
                if (Intrinsics.areEqual(weightFragment.getPreferences().getWeightUnit(), "kg")) {
                    // For example, 68 kg * 2.2 = 149.6, which rounds to 150 lbs.
                    weightFragment.weight = Math.round(weightFragment.weight * 2.2f);
                }
                weightFragment.getPreferences().setWeightUnit("lbs");
                ArrayList<String> values = new ArrayList<>();
                // Builds the pound range 44 to 440, which is 397 entries; within this range the
                // zero check and the leading-zero padding never take effect.
                for (int i = 44; i < 441; i++) {
                    if (i != 0) {
                        values.add((i < 10 ? "0" : "") + i);
                    }
                }
                weightFragment.getBinding().pvHours.setData(values);
                weightFragment.getBinding().pvHours.setOnSelectListener(new IntInputListener(weightFragment, 1));
                // Position is weight minus 43; for example, 150 lbs gives position 107.
                weightFragment.getBinding().pvHours.setSelected(weightFragment.weight - 43);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Boolean bool = (Boolean) obj;
                // A null signal throws here instead of being treated as false.
                Intrinsics.checkNotNull(bool);
                // A false signal leaves the stored weight unchanged.
                if (bool.booleanValue()) {
                    WeightFragment weightFragment = this.fragment;
                    AppPreferences preferences = weightFragment.getPreferences();
                    int weight = weightFragment.weight;
                    SharedPreferences.Editor editor = preferences.editor;
                    editor.putInt("weight", weight);
                    // apply writes asynchronously, so the call does not block the main thread.
                    editor.apply();
                }
                return unit;
            }
            case 1: {
                View view = (View) obj;
                this.selectUnit();
                return unit;
            }
            // Same as case 1; selectUnit itself picks kilograms or pounds from mode.
            default: {
                View view = (View) obj;
                this.selectUnit();
                return unit;
            }
        }
    }
}
