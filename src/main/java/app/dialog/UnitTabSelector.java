/*
 * Kotlin one-argument lambda bound to one of the four unit labels in the unit dialog. Invoking it
 * ignores the argument, records the choice in the dialog's kgSelected or mlSelected flag, and asks
 * the dialog to restyle the label pair with the chosen label first. Weight kinds (0, 1) and
 * capacity kinds (2 and the rest) touch only their own flag, so each pair is chosen independently.
 * Nothing is saved until the dialog's confirm listener reads the flags.
 */
package app.dialog;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.databinding.DialogBindings;

public final class UnitTabSelector extends Lambda implements Function1 {
    // 0 = kg, 1 = lbs, 2 = ml, otherwise fl oz
    public final int kind;
    public final UnitPickerDialog dialog;
    public final DialogBindings bindings;

    public UnitTabSelector(UnitPickerDialog unitPickerDialog, DialogBindings dialogBindings, int kind) {
        super(1);
        this.kind = kind;
        this.dialog = unitPickerDialog;
        this.bindings = dialogBindings;
    }

    public final void selectUnit() {
        switch (this.kind) {
            case 0: {
                this.dialog.kgSelected = true;
                TextView kgView = this.bindings.tvKg;
                TextView lbsView = this.bindings.tvLbs;
                this.dialog.setSelectedStyle(kgView, lbsView);
                return;
            }
            case 1: {
                this.dialog.kgSelected = false;
                TextView lbsView = this.bindings.tvLbs;
                TextView kgView = this.bindings.tvKg;
                this.dialog.setSelectedStyle(lbsView, kgView);
                return;
            }
            case 2: {
                this.dialog.mlSelected = true;
                TextView mlView = this.bindings.tvMl;
                TextView ozView = this.bindings.tvOz;
                this.dialog.setSelectedStyle(mlView, ozView);
                return;
            }
            // Any kind above 2, or a negative one, selects fl oz.
            default: {
                this.dialog.mlSelected = false;
                TextView ozView = this.bindings.tvOz;
                TextView mlView = this.bindings.tvMl;
                this.dialog.setSelectedStyle(ozView, mlView);
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                selectUnit();
                return Unit.INSTANCE;
            case 1:
                selectUnit();
                return Unit.INSTANCE;
            case 2:
                selectUnit();
                return Unit.INSTANCE;
            default:
                selectUnit();
                return Unit.INSTANCE;
        }
    }
}
