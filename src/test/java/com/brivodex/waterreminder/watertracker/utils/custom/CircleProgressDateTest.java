/*
 * Sets 25 percent on a CircleProgressDate, lays it out at 200 by 200 and draws it into a bitmap.
 * It then samples two pixels on the ring's stroke: one half way along the 12-to-3 arc and one
 * opposite it. The sampled points are taken at the centre of the stroke width, so small rounding
 * cannot push them off the ring.
 */
package com.brivodex.waterreminder.watertracker.utils.custom;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleProgressDateTest {
    /** A quarter of the day's goal sweeps the ring from 12 to 3 o'clock in the strong colour. */
    @Test
    public void progressArcCoversItsShareOfTheRing() {
        CircleProgressDate view = new CircleProgressDate(RuntimeEnvironment.getApplication(), null);
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 7);
        view.setProgressDate(25, day);
        // The day of month, zero-padded to two digits.
        assertEquals("07", view.dateText);

        int size = 200;
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));

        // Radius to the middle of the stroke: the view's half size minus half the stroke width.
        // Sampling there keeps the point inside the ring whatever the stroke width is.
        float r = size / 2f - view.circlePaint.getStrokeWidth() / 2;
        double d = Math.toRadians(45);
        // At 45 degrees clockwise from 12 o'clock the point is inside the arc. At 225 degrees,
        // toward half past seven, it is outside. The int casts truncate the coordinates to pixel
        // indices.
        int inArc = bmp.getPixel((int) (100 + r * Math.sin(d)), (int) (100 - r * Math.cos(d)));
        int outOfArc = bmp.getPixel((int) (100 - r * Math.sin(d)), (int) (100 + r * Math.cos(d)));
        assertEquals(Color.parseColor("#2C7DFA"), inArc);
        assertEquals(0x26, Color.alpha(outOfArc));
    }
}
