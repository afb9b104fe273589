package androidx.lifecycle;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** The same view helpers as r0_2 under the names some screens call them by. */
public final class ViewExtensions {
    private ViewExtensions() {}

    public static <R> void setOnClick(View view, Function1<? super View, R> action) {
        r0_2.G(view, action);
    }

    public static void show(View view) {
        r0_2.I(view);
    }

    public static void makeVisible(View view) {
        r0_2.I(view);
    }

    public static void hide(View view) {
        r0_2.l(view);
    }

    /** Hides the view but keeps its space. */
    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }
}
