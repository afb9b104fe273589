package intro;

import com.brivodex.waterreminder.watertracker.feature.intro.IntroActivity;
import com.brivodex.waterreminder.watertracker.feature.permission.PermissionActivity;
import app.ui.ScreenHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The intro's callbacks. Kind 0 runs after the last page's interstitial: it opens the permission
 * screen. Kind 2 gives the intro's binding. Kind 1 is the pager adapter's ad listener.
 */
public final class IntroAdListener implements Function0 {
    public final IntroActivity activity;
    public final int kind;

    public IntroAdListener(IntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ScreenHelpers.startActivity(this.activity, PermissionActivity.class);
                this.activity.finish();
                return Unit.INSTANCE;
            case 2:
                return this.activity.getBinding();
            default:
                return Unit.INSTANCE;
        }
    }
}
