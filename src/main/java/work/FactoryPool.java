package work;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * A pool that makes a new object through its factory when it has none to hand out, and resets
 * each object that comes back before keeping it.
 */
public final class FactoryPool<T> implements Pools.Pool<T> {
    public final Pools.Pool<T> pool;
    public final FactoryPools.Factory<T> factory;
    public final FactoryPools.Resetter<T> resetter;
    public final int kind;

    public FactoryPool(Pools.Pool<T> pool, FactoryPools.Factory<T> factory,
            FactoryPools.Resetter<T> resetter, int kind) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
        this.kind = kind;
    }

    @Override
    public T acquire() {
        T result = pool.acquire();
        return result != null ? result : factory.create();
    }

    @Override
    public boolean release(T instance) {
        resetter.reset(instance);
        return pool.release(instance);
    }
}
