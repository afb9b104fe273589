package app.config;

/**
 * Where a disk cache lives: the context whose cache directory holds it and the name of its
 * sub-directory (none: the cache directory itself). The kind tells the uses of the shape apart.
 */
public final class CacheConfig {
    public final int kind;
    public Object context;
    public Object directoryName;

    public CacheConfig(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }
}
