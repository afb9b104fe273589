package androidx.lifecycle;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** ViewHelpers's debounced click listener under the name some dialogs call it by. */
public final class ViewClicks {
    private ViewClicks() {}

    public static <R> void setOnClick(View view, Function1<? super View, R> action) {
        ViewHelpers.setOnClick(view, action);
    }
}
