/*
 * Click handler for the four cup-size options of the drink record sheet. Each instance is bound to
 * one option index. On a click it records that index in the sheet's selectedCupIndex and repaints
 * all four option backgrounds, so only the chosen one carries the highlighted drawable. invoke
 * adapts it to the Kotlin one-argument function shape that the click helper takes.
 */
package app.dialogs;

import android.view.View;

import app.databinding.EditDrinkRecordBinding;

import com.brivodex.waterreminder.watertracker.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DrinkAmountSelector extends Lambda implements Function1 {
    /**
     * Values 0 to 2 pick the quarter, half and three-quarter options; any other value,
     * out-of-range ones included, selects option 3.
     */
    public final int index;
    public final EditDrinkRecordSheet owner;
    public final EditDrinkRecordBinding binding;

    public DrinkAmountSelector(EditDrinkRecordSheet editDrinkRecordSheet, EditDrinkRecordBinding editDrinkRecordBinding, int index) {
        // 1 is the Lambda arity, matching Function1.
        super(1);
        this.index = index;
        this.owner = editDrinkRecordSheet;
        this.binding = editDrinkRecordBinding;
    }

    public final void updateSelection() {
        int index = this.index;
        EditDrinkRecordBinding binding = this.binding;
        EditDrinkRecordSheet owner = this.owner;
        switch (index) {
            case 0:
                owner.selectedCupIndex = 0;
                // Every branch sets all four backgrounds, not just the new one, so the earlier
                // highlight is cleared whichever option held it.
                binding.ll025cup.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                binding.ll05cup.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                binding.ll075cup.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                binding.ll1cup.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                return;
            case 1:
                owner.selectedCupIndex = 1;
                binding.ll025cup.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                binding.ll05cup.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                binding.ll075cup.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                binding.ll1cup.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);

                return;
            case 2:
                owner.selectedCupIndex = 2;
                binding.ll025cup.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                binding.ll05cup.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                binding.ll075cup.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                binding.ll1cup.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);

                return;
            default:
                owner.selectedCupIndex = 3;
                binding.ll025cup.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                binding.ll05cup.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                binding.ll075cup.setBackgroundResource(R.drawable.bg_r16_ce6e6e6);
                binding.ll1cup.setBackgroundResource(R.drawable.bg_r16_blue_sl);

                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The clicked view plays no part; the index fixed at construction decides the selection,
        // and Unit is returned as Function1 requires.
        View view = (View) obj;
        Unit unit = Unit.INSTANCE;
        updateSelection();
        return unit;
    }
}
