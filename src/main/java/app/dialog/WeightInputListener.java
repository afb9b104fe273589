package app.dialog;

import app.picker.OnValuePicked;
import ea.x_2;

/**
 * Both actions behave the same way: the picked text becomes the dialog's weight.
 */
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
        x_2.h(dialog, "this$0");
        x_2.e(value);
        // parseInt throws NumberFormatException on any text that is not an integer.
        dialog.hour = Integer.parseInt(value);
        break;



      case 1 :
        x_2.h(dialog, "this$0");
        x_2.e(value);
        dialog.hour = Integer.parseInt(value);
        break;

    }
  }

}
