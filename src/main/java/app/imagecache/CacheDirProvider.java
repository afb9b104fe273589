package app.imagecache;

import java.io.File;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.cache.DiskCache.Writer;

/**
 * Maps a cache key to its file and writes entries to it through a Writer.
 */
public interface CacheDirProvider {
    void writeEntry(Key key, Writer value);

    File getCacheFile(Key key);
}
