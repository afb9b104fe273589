/*
 * Holds the state of one GIF's frame loading. It keeps the pool and request manager that frames
 * come through, the decoder, and the first frame. It also holds the targets for the shown, next
 * and pending frames. AnimatedGifDrawable reads current and firstFrame.
 */
package app.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.util.ArrayList;
import java.util.List;

/** Loads a GIF's frames one after another; it holds the first frame and the frame targets. */
public final class FrameLoader {
    public final List<Object> callbacks = new ArrayList<>();
    public final BitmapPool bitmapPool;
    public final RequestManager requestManager;
    public final Object decoder;
    public Bitmap firstFrame;
    public int frameSize;
    public boolean running;
    public boolean cleared;
    public FrameTarget current;
    public FrameTarget next;
    public FrameTarget pendingTarget;

    public FrameLoader(BitmapPool bitmapPool, RequestManager requestManager, Object decoder,
            Bitmap firstFrame) {
        this.bitmapPool = bitmapPool;
        this.requestManager = requestManager;
        this.decoder = decoder;
        this.firstFrame = firstFrame;
        // Bytes of the first frame's allocation. A null first frame throws here.
        frameSize = firstFrame.getAllocationByteCount();
    }
}
