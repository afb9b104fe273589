/*
 * Dispatches on kind so one function object can serve as both the permission result callback and
 * the continue button's action; kind 0 is the permission path and every other kind value takes the
 * continue path.
 */
package actions;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.feature.info.InforActivity;
import com.brivodex.waterreminder.watertracker.feature.permission.PermissionActivity;
import app.ui.ScreenHelpers;

import databinding.ActivityPermissionBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The permission screen's actions. Kind 0: the permission request's answer (all granted or not)
 * sets the switch. Kind 1: "continue" opens the profile steps.
 */
public final class ActionHandler implements Function1 {
    public final PermissionActivity activity;
    public final int kind;

    public ActionHandler(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        PermissionActivity activity = this.activity;
        if (this.kind == 0) {
            // The answer must be a non-null Boolean here, since unboxing a null would throw.
            boolean granted = (Boolean) arg;
            ((ActivityPermissionBinding) activity.getBinding()).swAllowAccess
                    .setImageResource(granted ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
            return Unit.INSTANCE;
        }
        ScreenHelpers.startActivity(activity, InforActivity.class);
        // Finishing after starting the profile screen keeps back navigation from returning to the
        // permission screen.
        activity.finish();
        return Unit.INSTANCE;
    }
}
