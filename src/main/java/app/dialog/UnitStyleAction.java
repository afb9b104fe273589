/*
 * Handles taps on the kg and lbs tabs of WeightPickerDialog: action 0 switches to kilograms and
 * any other action switches to pounds. Each switch converts the dialog's weight only when the unit
 * actually changes, updates kgMode, restyles the two labels and reloads the picker range for the
 * new unit.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.brivodex.waterreminder.watertracker.R;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitStyleAction extends Lambda implements Function1 {

  private final int action;

  private final Context context;

  private final WeightPickerDialog dialog;

  public UnitStyleAction(WeightPickerDialog dialog, Context context, int action) {
    super(1);

    this.action = action;

    this.dialog = dialog;

    this.context = context;
  }

  public final void applyStyle() {
    switch(action) {
      case 0:
        // Converts only when leaving lbs, so repeated kg taps don't keep dividing; e.g. 154 lbs /
        // 2.2 = 70.0 rounds to 70 kg, and 50 lbs / 2.2 = 22.7 rounds to 23.
        if (!dialog.kgMode) {
          dialog.weight = Math.round(dialog.weight / 2.2f);
        }
        dialog.kgMode = true;
        dialog.binding.tvKg.setTextColor(ContextCompat.getColor(context, R.color.color_1C1C1E));
        dialog.binding.tvKg.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_bold));
        dialog.binding.tvLbs.setTextColor(ContextCompat.getColor(context, R.color.color_636366));
        dialog.binding.tvLbs.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_regular));
        // Reloading the range selects the number in weight, converted above to the new unit.
        dialog.loadKgRange();
        break;

      default:
        // Converts only when leaving kg: 70 kg × 2.2 = 154.0 gives 154 lbs, and 71 kg gives 156.2,
        // rounded to 156, which converts back to 71.
        if (dialog.kgMode) {
          dialog.weight = Math.round(dialog.weight * 2.2f);
        }
        dialog.kgMode = false;
        dialog.binding.tvLbs.setTextColor(ContextCompat.getColor(context, R.color.color_1C1C1E));
        dialog.binding.tvLbs.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_bold));
        dialog.binding.tvKg.setTextColor(ContextCompat.getColor(context, R.color.color_636366));
        dialog.binding.tvKg.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_regular));
        dialog.loadLbsRange();
        break;

    }
  }

  @Override
  public final Object invoke(Object argument) {
    View it = (View) argument;
    Unit unit = Unit.INSTANCE;
    applyStyle();
    return unit;
  }

}
