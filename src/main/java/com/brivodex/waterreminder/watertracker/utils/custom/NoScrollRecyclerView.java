package com.brivodex.waterreminder.watertracker.utils.custom;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Passes 0 to the superclass; both overrides below always return false.
 */
public final class NoScrollRecyclerView extends LinearLayoutManager {
    @Override
    public final boolean d() {
        return false;
    }

    protected NoScrollRecyclerView() {
        super(0);
    }

    @Override
    public final boolean e() {
        return false;
    }
}
