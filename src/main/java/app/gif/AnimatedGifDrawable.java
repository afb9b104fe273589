/*
 * Draws a GIF's newest loaded frame, or its first frame, scaled to its bounds. Alpha and color
 * filter go to a shared Paint.
 */
package app.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Draws a GIF's current frame from its frame loader. */
public final class AnimatedGifDrawable extends Drawable {
    public final State state;
    /**
     * Bitmap filtering smooths the frame when the bounds differ from its size.
     */
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public boolean running;
    public boolean recycled;

    public AnimatedGifDrawable(FrameLoader frameLoader) {
        state = new State(frameLoader);
    }

    public static final class State {
        public final FrameLoader frameLoader;

        public State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    /**
     * Only clears the flag; no frame loading is stopped here.
     */
    public void stop() {
        running = false;
    }

    @Override
    public void draw(Canvas canvas) {
        FrameLoader loader = state.frameLoader;
        // A frame target whose bitmap was cleared falls back to the first frame, so something
        // stays drawn between frames.
        android.graphics.Bitmap frame = loader.current != null && loader.current.resource != null
                ? loader.current.resource : loader.firstFrame;
        if (!recycled && frame != null) {
            // With a null source rectangle the whole bitmap is stretched to the bounds.
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells layouts the drawable has no intrinsic size.
        return state.frameLoader.firstFrame != null ? state.frameLoader.firstFrame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.frameLoader.firstFrame != null ? state.frameLoader.firstFrame.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as transparent so that views never treat it as opaque.
        return PixelFormat.TRANSPARENT;
    }
}
