package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The fixed option setters of menu-item navigation, chosen by kind: {@link #i} sets the fade
 * animations, {@link #j} keeps the pop-up-to destination, {@link #k} gives a destination's graph.
 */
public final class b_2 implements Function1 {
    public static final b_2 i = new b_2(0);
    public static final b_2 j = new b_2(1);
    public static final b_2 k = new b_2(2);

    private final int kind;

    private b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                d_2 anim = (d_2) arg;
                anim.a = android.R.anim.fade_in;
                anim.b = android.R.anim.fade_out;
                return Unit.INSTANCE;
            }
            case 1:
                ((v0_2) arg).a = false;
                return Unit.INSTANCE;
            default:
                return ((c0_2) arg).d;
        }
    }
}
