package androidx.lifecycle;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** The same view helpers as ViewHelpers under the names some screens call them by. */
public final class ViewExtensions {
    private ViewExtensions() {}

    public static <R> void setOnClick(View view, Function1<? super View, R> action) {
        ViewHelpers.setOnClick(view, action);
    }

    public static void show(View view) {
        ViewHelpers.show(view);
    }

    public static void makeVisible(View view) {
        ViewHelpers.show(view);
    }

    public static void hide(View view) {
        ViewHelpers.hide(view);
    }

    /** Hides the view but keeps its space. */
    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }
}
