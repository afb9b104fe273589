package app.core;

import com.bumptech.glide.util.pool.FactoryPools;

import androidx.core.util.Pools.SynchronizedPool;

import work.FactoryPool;

public abstract class TaskFactory {
    /**
     * One executor instance is shared by every request this factory creates.
     */
    public static final FactoryPools.Resetter executor = item -> { };

    public static FactoryPool create(int taskId, FactoryPools.Factory callback) {
        return new FactoryPool(new SynchronizedPool(taskId), callback, executor, 20);
    }
}
