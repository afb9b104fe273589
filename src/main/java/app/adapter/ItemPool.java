package app.adapter;

import java.util.ArrayDeque;

/** A cache key that the sized LRU cache hands back to this shared queue when it evicts it. */
public final class ItemPool {
    public static final ArrayDeque<ItemPool> pool = new ArrayDeque<>(0);
}
