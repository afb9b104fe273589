/*
 * LinearLayoutManager checks these overrides before moving content, so a RecyclerView using this
 * manager ignores drags and flings on both axes.
 */
package com.brivodex.waterreminder.watertracker.utils.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Horizontal; both overrides below always return false.
 */
public final class NoScrollRecyclerView extends LinearLayoutManager {
    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    protected NoScrollRecyclerView(Context context) {
        // false means items are not laid out in reverse order.
        super(context, HORIZONTAL, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
