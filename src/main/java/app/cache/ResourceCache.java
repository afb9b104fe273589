/*
 * Process-wide singleton keeping up to 20 Lottie compositions in an LRU cache, looked up by string
 * key.
 */
package app.cache;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class ResourceCache {
    public static final ResourceCache INSTANCE = new ResourceCache();
    public final LruCache cache = new LruCache(20);

    public final LottieComposition findEntry(String key) {
        // A null key returns null early, because LruCache.get rejects null keys.
        if (key == null) {
            return null;
        }
        return (LottieComposition) cache.get(key);
    }
}
