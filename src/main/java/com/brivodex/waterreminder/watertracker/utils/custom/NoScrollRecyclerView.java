package com.brivodex.waterreminder.watertracker.utils.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Passes 0 to the superclass; both overrides below always return false.
 */
public final class NoScrollRecyclerView extends LinearLayoutManager {
    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    protected NoScrollRecyclerView(Context context) {
        super(context, 0, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
