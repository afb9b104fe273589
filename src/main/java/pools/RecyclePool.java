package pools;

import androidx.core.util.Pools;

/** A pool of reusable lists holding at most maxPoolSize of them. */
public class RecyclePool extends Pools.SimplePool<Object> {
    public RecyclePool(int maxPoolSize, int kind) {
        super(maxPoolSize);
    }
}
