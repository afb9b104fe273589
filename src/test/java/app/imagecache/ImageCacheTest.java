/*
 * Unit checks for the image-loading layer. They cover the byte-bounded LRU cache handing evicted
 * resources to ActiveResources' listener, and its model-key form returning evicted ItemPool keys
 * to a static pool. They also cover the internal cache-directory factory, MemorySizeCalculator's
 * low-RAM rule, and a TaskFactory pool reusing DigestKey holders. sized() gives resources whose
 * only meaningful value is their size, so the cache arithmetic stays traceable.
 */
package app.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import app.adapter.ItemPool;
import app.config.CacheConfig;
import app.core.TaskFactory;
import app.diskcache.DiskCacheBuilder;
import app.engine.ActiveResources;
import com.bumptech.glide.load.engine.Resource;
import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import work.FactoryPool;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
    /**
     * get returns the resource itself and recycle does nothing, so eviction can be observed
     * without real bitmaps.
     */
    private static Resource<Object> sized(int size) {
        return new Resource<Object>() {
            public Class<Object> getResourceClass() { return Object.class; }
            public Object get() { return this; }
            public int getSize() { return size; }
            public void recycle() { }
        };
    }

    /** Past its byte size the cache drops the eldest resource and tells the listener. */
    @Test
    public void evictsEldestPastItsSize() {
        SizedLruCache cache = new SizedLruCache(100);
        ActiveResources active = new ActiveResources();
        List<Resource<?>> released = new ArrayList<>();
        // The listener collects every resource that the cache hands over on eviction.
        active.listener = (resource, evicted) -> released.add(resource);
        cache.payload = active;
        Resource<Object> first = sized(60);
        cache.put("a", first);
        // 60 plus 60 is 120, over the limit of 100, so the eldest entry "a" is dropped and 60
        // bytes remain.
        cache.put("b", sized(60));
        assertEquals(1, released.size());
        assertSame(first, released.get(0));
        assertEquals(60, cache.getCurrentSize());
    }

    /** The model-key cache holds 500 keys; the 501st sends the eldest key back to the pool. */
    @Test
    public void modelKeyCacheReturnsEvictedKeysToThePool() {
        SizedLruCache cache = new SizedLruCache(new app.display.ScreenPool(null, 15));
        // The pool is static and outlives single tests, so it is cleared for the count below to
        // see only this test's eviction.
        ItemPool.pool.clear();
        ItemPool eldest = new ItemPool();
        cache.put(eldest, "x");
        // One key plus these 500 makes 501, one past the capacity, so exactly one key, the first,
        // is evicted.
        for (int i = 0; i < 500; i++) {
            cache.put(new ItemPool(), "y");
        }
        assertEquals(1, ItemPool.pool.size());
        assertSame(eldest, ItemPool.pool.peek());
    }

    /** The factory makes its named directory under the cache directory, capped at 250 MB. */
    @Test
    public void buildsCacheInNamedDirectory() {
        Context context = RuntimeEnvironment.getApplication();
        CacheConfig config = new CacheConfig(0, context);
        config.directoryName = "image_manager_disk_cache";
        DiskCacheBuilder cache = new InternalCacheDirFactory(config).buildDiskCache();
        File dir = new File(context.getCacheDir(), "image_manager_disk_cache");
        assertEquals(dir, cache.directory);
        assertTrue(dir.isDirectory());
        // 250 MB is 262,144,000 bytes.
        assertEquals(250L * 1024 * 1024, cache.maxSize);
    }

    /** A low-RAM device gets no memory-cache share. */
    @Test
    public void lowRamDeviceGetsNoMemoryShare() {
        Context context = RuntimeEnvironment.getApplication();
        // A normal device gets a multiplier of 1; once the shadow flags low RAM, a newly built
        // calculator reports 0.
        assertEquals(1f, new MemorySizeCalculator(context).memoryMultiplier, 0f);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        assertEquals(0f, new MemorySizeCalculator(context).memoryMultiplier, 0f);
    }

    /** The task pool makes digest holders on demand and hands a released one out again. */
    @Test
    public void poolReusesReleasedDigestKeys() throws Exception {
        // MessageDigest.getInstance declares a checked exception, which the lambda cannot throw,
        // so it is rethrown as an AssertionError.
        FactoryPool<DigestKey> pool = TaskFactory.create(2, () -> {
            try {
                return new DigestKey(MessageDigest.getInstance("SHA-256"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        DigestKey key = pool.acquire();
        // A freshly acquired key must pass its own recycled check without throwing.
        key.getVerifier().throwIfRecycled();
        assertEquals("SHA-256", key.messageDigest.getAlgorithm());
        // With a capacity of 2 and no other released keys, the pool has room and accepts the key.
        assertTrue(pool.release(key));
        // The next acquire hands back the released instance instead of creating a new one.
        assertSame(key, pool.acquire());
    }
}
