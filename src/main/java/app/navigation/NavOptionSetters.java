package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The fixed option setters of menu-item navigation, chosen by kind: {@link #FADE_ANIMATIONS} sets
 * the fade animations, {@link #NOT_INCLUSIVE} keeps the pop-up-to destination, {@link #PARENT}
 * gives a destination's graph.
 */
public final class NavOptionSetters implements Function1 {
    public static final NavOptionSetters FADE_ANIMATIONS = new NavOptionSetters(0);
    public static final NavOptionSetters NOT_INCLUSIVE = new NavOptionSetters(1);
    public static final NavOptionSetters PARENT = new NavOptionSetters(2);

    private final int kind;

    private NavOptionSetters(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                AnimBuilder anim = (AnimBuilder) arg;
                anim.enter = android.R.anim.fade_in;
                anim.exit = android.R.anim.fade_out;
                return Unit.INSTANCE;
            }
            case 1:
                ((PopUpToBuilder) arg).inclusive = false;
                return Unit.INSTANCE;
            default:
                return ((Destination) arg).parent;
        }
    }
}
