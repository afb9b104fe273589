/*
 * Fills a rounded rectangle with one anti-aliased paint. updateBounds keeps two copies of the
 * drawn area: a float one that draw uses and an int one. When insetForPadding is set, both shrink
 * by RoundRectPadding's shadow padding, rounded up. Both onBoundsChange and
 * LibraryDefaults.updateCardPadding call it, so a change made directly to radius, padding or
 * either inset flag shows only after updateBounds(null) runs.
 */
package app.support;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's rounded-rectangle background: its corner radius, its padding, and whether the bounds are
 * inset by the padding and by the corners.
 */
public class RoundRectDrawable extends Drawable {
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF boundsF = new RectF();
    public final Rect boundsI = new Rect();

    public RoundRectDrawable(int color, float radius) {
        paint.setColor(color);
        this.radius = radius;
    }

    /** Updates the drawn rectangle from the given bounds (null: the current ones). */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (insetForPadding) {
            float vInset = RoundRectPadding.calculateVerticalPadding(padding, radius, insetForRadius);
            float hInset = RoundRectPadding.calculateHorizontalPadding(padding, radius, insetForRadius);
            // Each side is inset, rounded up: with padding 2, radius 0 and no corner inset,
            // horizontal is 2 and vertical 3, so 100x100 bounds become 96x94.
            boundsI.inset((int) Math.ceil(hInset), (int) Math.ceil(vInset));
            // boundsF is copied from the rounded int rectangle, so the drawn edges fall on whole
            // pixels.
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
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
        return PixelFormat.OPAQUE;
    }
}
