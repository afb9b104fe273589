/*
 * Concrete Glide resource over three drawable kinds chosen by an int at construction, where any
 * kind other than 0 and 2 takes the GIF branch. recycle, getResourceClass, getSize and initialize
 * each switch on kind: plain drawables need no teardown, animated image drawables are stopped, and
 * GIF drawables are torn down through their FrameLoader and StandardFrameDecoder, returning
 * bitmaps and arrays to the pools held by the loader and the decoder's bitmapProvider.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

import app.adapter.TaggedDispatcher;
import app.gif.AnimatedGifDrawable;
import app.gif.FrameLoader;
import app.gif.FrameTarget;

import gifcodec.StandardFrameDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

// Kind 1 wraps an animated GIF drawable, kind 2 an animated image drawable; kind 0 a plain one.
public final class TypedDrawableResource extends DrawableResource {
    public final int kind;

    public TypedDrawableResource(Drawable drawable, int kind) {
        super(drawable);
        this.kind = kind;
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                return;
            // Kind 2 stops the animation and removes every registered animation callback.
            case 2:
                ((AnimatedImageDrawable) this.drawable).stop();
                ((AnimatedImageDrawable) this.drawable).clearAnimationCallbacks();
                return;
            // The GIF drawable is stopped and flagged recycled, frame callbacks are dropped, and
            // the first frame goes back to the loader's BitmapPool and is nulled, so a second
            // recycle skips that put.
            default:
                AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) this.drawable;
                gifDrawable.stop();
                gifDrawable.recycled = true;
                FrameLoader frameLoader = gifDrawable.state.frameLoader;
                frameLoader.callbacks.clear();
                Bitmap bitmap = frameLoader.firstFrame;
                if (bitmap != null) {
                    frameLoader.bitmapPool.put(bitmap);
                    frameLoader.firstFrame = null;
                }
                frameLoader.running = false;
                FrameTarget current = frameLoader.current;
                RequestManager requestManager = frameLoader.requestManager;
                // Each non-null target is handed to requestManager.clear and then nulled; the same
                // rule applies to next and pendingTarget.
                if (current != null) {
                    requestManager.clear(current);
                    frameLoader.current = null;
                }
                FrameTarget next = frameLoader.next;
                if (next != null) {
                    requestManager.clear(next);
                    frameLoader.next = null;
                }
                FrameTarget pendingTarget = frameLoader.pendingTarget;
                if (pendingTarget != null) {
                    requestManager.clear(pendingTarget);
                    frameLoader.pendingTarget = null;
                }
                // Decoder buffers go to the pools in bitmapProvider: the byte and int arrays to
                // the ArrayPool in second, each skipped when that pool is null, and previousImage
                // to the BitmapPool in first.
                StandardFrameDecoder decoder = (StandardFrameDecoder) frameLoader.decoder;
                decoder.header = null;
                byte[] pixels = decoder.pixels;
                TaggedDispatcher bitmapProvider = decoder.bitmapProvider;
                if (pixels != null) {
                    ArrayPool bufferPool = (ArrayPool) bitmapProvider.second;
                    if (bufferPool != null) {
                        bufferPool.put(pixels);
                    }
                }
                int[] scratch = decoder.scratch;
                if (scratch != null) {
                    ArrayPool bufferPool = (ArrayPool) bitmapProvider.second;
                    if (bufferPool != null) {
                        bufferPool.put(scratch);
                    }
                }
                Bitmap previousImage = decoder.previousImage;
                if (previousImage != null) {
                    ((BitmapPool) bitmapProvider.first).put(previousImage);
                }
                decoder.previousImage = null;
                decoder.rawData = null;
                decoder.firstFrameTransparent = null;
                byte[] block = decoder.block;
                if (block != null) {
                    ArrayPool bufferPool = (ArrayPool) bitmapProvider.second;
                    if (bufferPool != null) {
                        bufferPool.put(block);
                    }
                }
                // cleared is set last, after every target and pooled buffer has been released.
                frameLoader.cleared = true;
                return;
        }
    }

    /**
     * Kind 0 reports the drawable's runtime class, kind 2 plain Drawable, and every other kind
     * AnimatedGifDrawable.
     */
    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return this.drawable.getClass();
            case 2:
                return Drawable.class;
            default:
                return AnimatedGifDrawable.class;
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                Drawable drawable = this.drawable;
                // Bytes for one ARGB_8888 bitmap with a floor of 1: 100×50 gives 20000, and an
                // intrinsic size of -1 in one dimension gives a negative product that max lifts to
                // 1.
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            // No floor applies here; 100×50 gives 100*50*4*2 = 40000.
            case 2:
                // Two ARGB_8888 frames: the one shown and the one being decoded.
                return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4 * 2;
            default:
                AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) this.drawable;
                FrameLoader frameLoader = gifDrawable.state.frameLoader;
                StandardFrameDecoder decoder = (StandardFrameDecoder) frameLoader.decoder;
                // Sums the encoded data length, the byte pixel array, the int scratch array at 4
                // bytes each and the loader's frameSize, e.g. 1000 + 5000 + 2000*4 + 20000 =
                // 34000; rawData, pixels and scratch must be non-null here.
                return decoder.rawData.limit() + decoder.pixels.length + (decoder.scratch.length * 4) + frameLoader.frameSize;
        }
    }

    @Override
    public final void initialize() {
        // Calls prepareToDraw on the bitmap drawn first; kind 1 goes straight to the GIF first
        // frame, while other kinds check the drawable's type, so an AnimatedImageDrawable of kind
        // 2 gets no call.
        switch (this.kind) {
            case 1:
                ((AnimatedGifDrawable) this.drawable).state.frameLoader.firstFrame.prepareToDraw();
                return;
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof AnimatedGifDrawable) {
                    ((AnimatedGifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                }
                return;
        }
    }
}
