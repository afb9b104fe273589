package androidx.lifecycle;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** r0_2's debounced click listener under the name some dialogs call it by. */
public final class ViewClicks {
    private ViewClicks() {}

    public static <R> void setOnClick(View view, Function1<? super View, R> action) {
        r0_2.G(view, action);
    }
}
