/*
 * Click handler for the three gender rows of OptionDialog. It sets the dialog's pending selection
 * from its kind and repaints the rows through updateGenderSelection, leaving the stored preference
 * untouched until OK is pressed.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GenderSelectAction extends Lambda implements Function1 {

    public final int kind;
    public final OptionDialog dialog;

    public GenderSelectAction(OptionDialog optionDialog, int kind) {
        super(1);
        this.kind = kind;
        this.dialog = optionDialog;
    }

    /**
     * kind maps directly to selection: 0 gives 0, 1 gives 1, and every other value gives 2, so a
     * kind of 7 would select the third row.
     */
    public final void selectGender() {
        int kind = this.kind;
        OptionDialog optionDialog = this.dialog;
        switch (kind) {
            case 0:
                optionDialog.selection = 0;
                optionDialog.updateGenderSelection();
                break;
            case 1:
                optionDialog.selection = 1;
                optionDialog.updateGenderSelection();
                break;
            default:
                optionDialog.selection = 2;
                optionDialog.updateGenderSelection();
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0:
                View view = (View) obj;
                selectGender();
                return unit;
            case 1:
                View view2 = (View) obj;
                selectGender();
                return unit;
            default:
                View view3 = (View) obj;
                selectGender();
                return unit;
        }
    }
}
