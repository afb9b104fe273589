package app.imaging;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.o_2;

import app.adapter.TaggedDispatcher;
import app.gif.AnimatedGifDrawable;
import app.gif.FrameLoader;
import app.gif.FrameTarget;

import gifcodec.StandardFrameDecoder;

import pool.ArrayBufferPool;
import pool.BitmapRecycler;

// Kind 1 wraps an animated GIF drawable; any other kind wraps a plain drawable.
public final class TypedDrawableResource extends DrawableResource {
    public final int kind;

    /**
     * Kind 1 requires an AnimatedGifDrawable; other kinds accept any drawable.
     */
    public TypedDrawableResource(Drawable drawable, int kind) {
        super(drawable);
        this.kind = kind;
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                return;
            default:
                AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) this.drawable;
                gifDrawable.stop();
                gifDrawable.recycled = true;
                FrameLoader frameLoader = gifDrawable.state.frameLoader;
                frameLoader.callbacks.clear();
                Bitmap bitmap = frameLoader.firstFrame;
                if (bitmap != null) {
                    // The first frame goes back to the bitmap pool and the field is nulled, so a
                    // later recycle cannot return it twice.
                    frameLoader.bitmapPool.put(bitmap);
                    frameLoader.firstFrame = null;
                }
                frameLoader.running = false;
                FrameTarget current = frameLoader.current;
                o_2 requestManager = frameLoader.requestManager;
                // Each non-null target is handed to requestManager.i and then nulled; the same
                // rule applies to next and pendingTarget.
                if (current != null) {
                    requestManager.i(current);
                    frameLoader.current = null;
                }
                FrameTarget next = frameLoader.next;
                if (next != null) {
                    requestManager.i(next);
                    frameLoader.next = null;
                }
                FrameTarget pendingTarget = frameLoader.pendingTarget;
                if (pendingTarget != null) {
                    requestManager.i(pendingTarget);
                    frameLoader.pendingTarget = null;
                }
                StandardFrameDecoder decoder = (StandardFrameDecoder) frameLoader.decoder;
                decoder.header = null;
                byte[] pixels = decoder.pixels;
                TaggedDispatcher bitmapProvider = decoder.bitmapProvider;
                // Arrays go back to the buffer pool only when one exists; without a pool they are
                // simply dropped.
                if (pixels != null) {
                    ArrayBufferPool bufferPool = (ArrayBufferPool) bitmapProvider.bufferPool;
                    if (bufferPool != null) {
                        bufferPool.put(pixels);
                    }
                }
                int[] scratch = decoder.scratch;
                if (scratch != null) {
                    ArrayBufferPool bufferPool = (ArrayBufferPool) bitmapProvider.bufferPool;
                    if (bufferPool != null) {
                        bufferPool.put(scratch);
                    }
                }
                Bitmap previousImage = decoder.previousImage;
                if (previousImage != null) {
                    ((BitmapRecycler) bitmapProvider.primary).put(previousImage);
                }
                decoder.previousImage = null;
                decoder.rawData = null;
                decoder.firstFrameTransparent = null;
                byte[] block = decoder.block;
                if (block != null) {
                    ArrayBufferPool bufferPool = (ArrayBufferPool) bitmapProvider.bufferPool;
                    if (bufferPool != null) {
                        bufferPool.put(block);
                    }
                }
                // cleared is set only after every resource above has been released.
                frameLoader.cleared = true;
                return;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return this.drawable.getClass();
            default:
                return AnimatedGifDrawable.class;
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            // Kind 0 counts 4 bytes per intrinsic pixel: 100x50 gives 20000. A -1 dimension makes
            // the product negative or 4, and max keeps the result at least 1.
            case 0:
                Drawable drawable = this.drawable;
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            default:
                AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) this.drawable;
                FrameLoader frameLoader = gifDrawable.state.frameLoader;
                StandardFrameDecoder decoder = (StandardFrameDecoder) frameLoader.decoder;
                // Raw data bytes plus pixel bytes plus 4 bytes per scratch int plus frameSize.
                // rawData, pixels and scratch must be non-null, and recycle sets rawData to null.
                return decoder.rawData.limit() + decoder.pixels.length + (decoder.scratch.length * 4) + frameLoader.frameSize;
        }
    }

    @Override
    public final void initialize() {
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
