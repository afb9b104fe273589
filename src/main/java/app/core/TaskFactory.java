package app.core;

import com.bumptech.glide.util.pool.FactoryPools;

import androidx.core.util.Pools.SynchronizedPool;

import work.FactoryPool;

public abstract class TaskFactory {
    /**
     * One resetter instance is shared by every pool this factory creates.
     */
    public static final FactoryPools.Resetter resetter = item -> { };

    public static FactoryPool create(int poolSize, FactoryPools.Factory factory) {
        return new FactoryPool(new SynchronizedPool(poolSize), factory, resetter, 20);
    }
}
