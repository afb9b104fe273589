/*
 * A Glide LruCache with two modes chosen by the constructor. One is limited by resource size and
 * notifies an ActiveResources listener held in payload when an entry is evicted. The other holds
 * up to 500 entries and hands evicted keys back to ItemPool's shared queue.
 */
package app.imagecache;

import app.display.ScreenPool;

import app.adapter.ItemPool;

import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;

import app.engine.ActiveResources;
import com.bumptech.glide.load.engine.Resource;

// Kind 0 sizes cached resources and reports evictions; kind 1 returns evicted items to the shared pool.
public final class SizedLruCache extends LruCache {
    public final int kind;
    /**
     * In mode 1 this holds the ScreenPool. In mode 0 it must be set to an ActiveResources after
     * construction; while it is null, evictions are dropped without notice.
     */
    public Object payload;

    public SizedLruCache(long maxSize) {
        super(maxSize);
        kind = 0;
    }

    public SizedLruCache(ScreenPool bitmapPool) {
        // Every entry weighs 1 in this mode, so the limit of 500 means at most 500 entries.
        super(500L);
        kind = 1;
        this.payload = bitmapPool;
    }

    @Override
    public final int getSize(Object object) {
        switch (kind) {
            case 0:
                Resource resource = (Resource) object;
                // The limit is measured in the same unit as Resource.getSize. A null entry counts
                // as 1.
                return resource != null ? resource.getSize() : 1;
            default:
                return 1;
        }
    }

    @Override
    public final void onItemEvicted(Object key, Object item) {
        switch (kind) {
            case 0: {
                Resource resource = (Resource) item;
                ActiveResources activeResources = (ActiveResources) this.payload;
                if (activeResources != null && resource != null) {
                    activeResources.listener.onResourceReleased(resource, true);
                }
                return;
            }
            default: {
                ItemPool evictedKey = (ItemPool) key;
                ArrayDeque<ItemPool> synchronizedPool = ItemPool.pool;
                // ItemPool.pool is a plain ArrayDeque shared with other code, so it is locked
                // while the key is returned. ArrayDeque rejects null elements with a
                // NullPointerException.
                synchronized (synchronizedPool) {
                    synchronizedPool.offer(evictedKey);
                    return;
                }
            }
        }
    }
}
