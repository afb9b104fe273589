/*
 * Builds the settings for a disk cache under the app's cache directory, in a subfolder named by
 * config.directoryName when one is set. buildDiskCache creates that folder if it is missing. It
 * returns a DiskCacheBuilder with the 250 MB limit and two new CacheConfig values, or null when no
 * usable folder can be had.
 */
package app.imagecache;

import android.content.Context;

import app.config.CacheConfig;

import java.io.File;

import app.diskcache.DiskCacheBuilder;

public abstract class CacheDirFactory {
    /**
     * 250 × 1024 × 1024 = 262,144,000 bytes. The L suffix keeps the product in long arithmetic.
     */
    public final long maxSize = 250L * 1024 * 1024; // 250 MB
    public final CacheConfig config;

    /**
     * @param config - Cache config
     */
    public CacheDirFactory(CacheConfig config) {
        this.config = config;
    }

    // Returns null when the cache directory is unavailable or cannot be created.
    public final DiskCacheBuilder buildDiskCache() {
        File cacheDir = ((Context) config.context).getCacheDir();
        // With no directoryName, the cache root itself is used.
        if (cacheDir != null && (config.directoryName != null)) {
            cacheDir = new File(cacheDir, (String) config.directoryName);
        }
        if (cacheDir == null) {
            return null;
        }

        // An existing directory skips mkdirs, and mkdirs also creates any missing parent folders.
        // A path that exists as a regular file is not a directory, so mkdirs fails there and null
        // is returned.
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            return null;
        }

        DiskCacheBuilder diskCacheBuilder = new DiskCacheBuilder();
        diskCacheBuilder.entryConfig = new CacheConfig(27, null);
        diskCacheBuilder.directory = cacheDir;
        diskCacheBuilder.maxSize = maxSize;
        diskCacheBuilder.indexConfig = new CacheConfig(29, null);
        return diskCacheBuilder;
    }
}
