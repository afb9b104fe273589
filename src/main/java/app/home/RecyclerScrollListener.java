/*
 * Scroll listener that reacts to no scroll events, so attaching it changes nothing except
 * requiring a non-null RecyclerView in each callback.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both callbacks do nothing beyond the Intrinsics.checkNotNullParameter check on recyclerView.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}
