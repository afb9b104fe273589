// Stand-in for the wave progress view library's WaveLoadingView (the library is not served): a
// round view filled from the bottom up to the given percent, with a wavy surface.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills a circle from the bottom up to progressValue percent under a static wave; unlike the
 * library's view, colors are fixed, its XML attributes go unread and nothing animates.
 */
public class WaveLoadingView extends View {
    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wave = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progressValue;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        back.setColor(Color.parseColor("#E3F4FF"));
        wave.setColor(Color.parseColor("#0AB1FF"));
    }

    public void setProgressValue(int progress) {
        progressValue = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgressValue() {
        return progressValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f;
        canvas.drawCircle(w / 2f, h / 2f, r, back);
        float level = h / 2f + r - 2f * r * progressValue / 100f;
        path.reset();
        path.moveTo(0, level);
        for (float x = 0; x <= w; x += w / 8f) {
            path.quadTo(x + w / 16f, level + ((int) (x / (w / 8f)) % 2 == 0 ? -6f : 6f), x + w / 8f, level);
        }
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.save();
        Path clip = new Path();
        clip.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawPath(path, wave);
        canvas.restore();
    }
}
