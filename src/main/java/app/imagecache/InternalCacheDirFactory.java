/*
 * A CacheDirFactory that adds nothing of its own, so its cache lives under the app's internal
 * getCacheDir folder.
 */
package app.imagecache;

import app.config.CacheConfig;

public final class InternalCacheDirFactory extends CacheDirFactory {
    public InternalCacheDirFactory(CacheConfig config) {
        super(config);
    }
}
