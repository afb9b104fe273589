/*
 * Handles Cancel and OK for WeightPickerDialog. Cancel (action 0) closes without saving. OK saves
 * the unit named by kgMode and the current weight under "weight", hands that weight to onSelected
 * and closes.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class WeightActionListener implements View.OnClickListener {

  private final int action;

  private final WeightPickerDialog dialog;

  public WeightActionListener(WeightPickerDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    switch (action) {
      case 0 :
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
        break;

      default:
        Intrinsics.checkNotNullParameter(dialog, "this$0");

        // The weight is saved as a number in the unit stored here, e.g. 154 together with "lbs",
        // with no conversion.
        if (dialog.kgMode) {
          dialog.getPrefs().setWeightUnit("kg");
        } else {
          dialog.getPrefs().setWeightUnit("lbs");
        }

        AppPreferences prefs = dialog.getPrefs();
        int weight = dialog.weight;
        SharedPreferences.Editor editor = prefs.editor;
        editor.putInt("weight", weight);
        editor.apply();

        // Boxed to Integer because onSelected is a generic Function1.
        Integer selected = dialog.weight;
        dialog.onSelected.invoke(selected);
        dialog.dismiss();

        break;

    }
  }

}
