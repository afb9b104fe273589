package app.cache;

import app.collection.BoundedCache;
import app.widget.CachedWidget;

public final class ResourceCache {
    public static final ResourceCache INSTANCE = new ResourceCache();
    public final BoundedCache cache = new BoundedCache(20);

    /**
     * A null key returns null before any lookup. A stored value of another type throws
     * ClassCastException.
     */
    public final CachedWidget findEntry(String key) {
        if (key == null) {
            return null;
        }
        return (CachedWidget) cache.get(key);
    }
}
