package app.imagecache;

import java.io.File;

import app.keys.CacheKey;

import app.engine.EntryWriter;

/**
 * Maps a cache key to its file and writes entries to it through an EntryWriter.
 */
public interface CacheDirProvider {
    void writeEntry(CacheKey cacheKeys, EntryWriter value);

    File getCacheFile(CacheKey key);
}
