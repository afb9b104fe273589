package app.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both callbacks do nothing beyond the x_2.h check on recyclerView.
 */
public final class RecyclerScrollListener extends t0_2 {
    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}
