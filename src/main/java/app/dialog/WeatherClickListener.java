/*
 * Handles Cancel and OK for OptionDialog: action 0 just closes it. Any other action saves the
 * dialog's current selection as an int under "weather", runs onConfirm and then closes.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherClickListener implements View.OnClickListener {

  private final int action;

  private final OptionDialog dialog;

  public WeatherClickListener(OptionDialog dialog, int action) {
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

        AppPreferences prefs = dialog.getPrefs();
        int selection = dialog.selection;
        SharedPreferences.Editor editor = prefs.editor;
        editor.putInt("weather", selection);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so onConfirm already reads the new value.
        editor.apply();

        dialog.onConfirm.invoke();

        dialog.dismiss();
        break;

    }
  }

}
