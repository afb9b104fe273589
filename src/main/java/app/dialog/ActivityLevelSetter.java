/*
 * Kotlin one-argument lambda bound to one activity-level option; invoking it ignores its argument,
 * stores that option's level in the dialog's selection and asks the dialog to refresh its level
 * display, so a later confirm saves that level.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityLevelSetter extends Lambda implements Function1 {
    // activity level (0, 1 or 2) that this click selects
    public final int kind;
    public final OptionDialog dialog;

    public ActivityLevelSetter(OptionDialog optionDialog, int kind) {
        super(1);
        this.kind = kind;
        this.dialog = optionDialog;
    }

    public final void selectLevel() {
        switch (this.kind) {
            case 0:
                this.dialog.selection = 0;
                this.dialog.updateLevelSelection();
                return;
            case 1:
                this.dialog.selection = 1;
                this.dialog.updateLevelSelection();
                return;
            // Any kind other than 0 or 1, negative values included, selects level 2.
            default:
                this.dialog.selection = 2;
                this.dialog.updateLevelSelection();
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                selectLevel();
                return Unit.INSTANCE;
            case 1:
                selectLevel();
                return Unit.INSTANCE;
            default:
                selectLevel();
                return Unit.INSTANCE;
        }
    }
}
