package app.dialog;

import android.view.View;

import ee.z_2;
import oe.l_2;
import pe.j_2;

/**
 * Click callback that sets OptionDialog.selection. Indexes 0 and 1 map directly and any other
 * index maps to 2, so selection stays within 0..2.
 */
public final class UnitIndexSelector extends j_2 implements l_2 {

  private final int index;

  private final OptionDialog dialog;

  public UnitIndexSelector(OptionDialog dialog, int index) {
    super(1);

    this.index = index;

    this.dialog = dialog;
  }

  public final void applyIndex() {
    switch (index) {
      case 0 :
        dialog.selection = 0;

        dialog.updateWeatherSelection();
        break;



      case 1 :
        dialog.selection = 1;

        dialog.updateWeatherSelection();

        break;



      default:
        dialog.selection = 2;

        dialog.updateWeatherSelection();
        break;

    }

  }

  @Override
  public final Object invoke(Object argument) {
    // The clicked view is not used.
    View it = (View) argument;
    z_2 unit = z_2.a;
    this.applyIndex();
    return unit;
  }

}
