/*
 * Turns a click on one of AvatarDialog's two option rows into the matching callback. Kind 0 runs
 * the dialog's onCamera function and any other kind runs onPhoto; either way the dialog is
 * dismissed afterwards. The dialog builds one instance per row and registers it through
 * ViewExtensions.setOnClick, and invoke expects a View argument.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AvatarDialogAction extends Lambda implements Function1 {

    // 0: camera option, otherwise: photo option
    public final int kind;

    /**
     * super(1) declares the lambda's arity as one argument, matching Function1.
     */
    public AvatarDialogAction(AvatarDialog dialog, int kind) {
        super(1);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AvatarDialog dialog = this.dialog;
        int kind = this.kind;
        // Only kind decides which callback runs: 0 reaches onCamera and every other value reaches
        // onPhoto. The callback runs before dismiss, so it executes while the dialog is still
        // showing.
        switch (kind) {
            case 0:
                View view = (View) obj;
                switch (kind) {
                    case 0:
                        dialog.onCamera.invoke();
                        dialog.dismiss();
                        break;
                    default:
                        dialog.onPhoto.invoke();
                        dialog.dismiss();
                        break;
                }
                return unit;
            default:
                View view2 = (View) obj;
                switch (kind) {
                    case 0:
                        dialog.onCamera.invoke();
                        dialog.dismiss();
                        break;
                    default:
                        dialog.onPhoto.invoke();
                        dialog.dismiss();
                        break;
                }
                return unit;
        }
    }

    public final AvatarDialog dialog;
}
