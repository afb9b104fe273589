/*
 * Click handler that records a weather choice in the OptionDialog and then asks the dialog to
 * refresh its display.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WeatherSelectAction extends Lambda implements Function1 {

  private final int index;

  private final OptionDialog dialog;

  public WeatherSelectAction(OptionDialog dialog, int index) {
    super(1);

    this.index = index;

    this.dialog = dialog;
  }

  public final void applyIndex() {
    // Indices 0 and 1 map to themselves and any other index, e.g. 5, maps to 2, so selection is
    // always 0, 1 or 2.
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
    // The clicked view is unused; the handler returns Unit as Function1 requires.
    View it = (View) argument;
    Unit unit = Unit.INSTANCE;
    this.applyIndex();
    return unit;
  }

}
