package app.engine;

import com.bumptech.glide.load.engine.Resource;

/** Holds the listener that the sized memory cache tells about each resource it evicts. */
public final class ActiveResources {
    public ResourceListener listener;

    public interface ResourceListener {
        void onResourceReleased(Resource<?> resource, boolean evicted);
    }
}
