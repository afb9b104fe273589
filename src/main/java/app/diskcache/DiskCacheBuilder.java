package app.diskcache;

import java.io.File;

import app.config.CacheConfig;

/** A disk cache's settings: its directory, its size cap and its entry and index configs. */
public final class DiskCacheBuilder {
    public CacheConfig entryConfig;
    public CacheConfig indexConfig;
    public File directory;
    public long maxSize;
}
