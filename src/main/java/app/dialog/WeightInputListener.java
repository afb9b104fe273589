/*
 * Receives the picker's chosen entry and stores it as the dialog's weight; action 0, action 1 and
 * any other value all behave the same way.
 */
package app.dialog;

import picker.OnValuePicked;
import kotlin.jvm.internal.Intrinsics;

public final class WeightInputListener implements OnValuePicked {

  private final int action;

  private final WeightPickerDialog dialog;

  public WeightInputListener(WeightPickerDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;

  }

  @Override
  public final void onSelect(String value) {
    switch (action) {
      default:
      case 0 :
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNull(value);
        // parseInt throws NumberFormatException on a non-numeric entry, while range entries such
        // as "70" parse directly.
        dialog.weight = Integer.parseInt(value);
        break;



      case 1 :
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNull(value);
        dialog.weight = Integer.parseInt(value);
        break;

    }
  }

}
