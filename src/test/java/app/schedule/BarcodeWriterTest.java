/*
 * Checks how BarcodeWriter's encode turns a module pattern into a BitMatrix. RunWriter supplies a
 * fixed 4-module pattern through the writer's fillRuns, and the test reads one row of a 12 by 3
 * matrix drawn with a margin of 2. The remaining overrides only make the subclass concrete: they
 * do nothing or return false.
 */
package app.schedule;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Typeface;

import com.google.android.material.shape.ShapePath;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.Collections;

import org.junit.Test;

public class BarcodeWriterTest {
    /** Bars 1 dark, 1 light, 2 dark, laid out by the writer's own run filler. */
    static final class RunWriter extends BarcodeWriter {
        @Override public boolean[] toBits(String contents) {
            boolean[] bits = new boolean[4];
            // Runs of 1, 1 and 2 starting dark from index 0 give dark, light, dark, dark.
            BarcodeWriter.fillRuns(bits, 0, new int[] {1, 1, 2}, true);
            return bits;
        }
        @Override public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
            // The four-argument encode delegates with null hints, so only the five-argument path
            // draws.
            return encode(contents, format, width, height, null);
        }
        /**
         * These overrides are stubs that return false or do nothing.
         */
        @Override public boolean compareAndSetNode(AbstractFuture target, FutureListener expect, FutureListener update) { return false; }
        @Override public boolean compareAndSetValue(AbstractFuture target, Object expect, Object update) { return false; }
        @Override public boolean compareAndSetWaiter(AbstractFuture target, FutureWaiter expect, FutureWaiter update) { return false; }
        @Override public void buildPath(float first, float second, ShapePath path) { }
        @Override public void loadById(Context context, String id, boolean enabled, LoadTarget target, LoadCallback callback) { }
        @Override public void load(Context context, boolean enabled, LoadTarget target, LoadCallback callback) { }
        @Override public void handleCode(int code) { }
        @Override public void handleTypeface(Typeface typeface) { }
        @Override public void updateTypeface(Typeface typeface, boolean flag) { }
        @Override public void setNext(FutureWaiter waiter, FutureWaiter next) { }
        @Override public void setThread(FutureWaiter waiter, Thread thread) { }
    }

    @Test
    public void writesScaledCentredBarsIntoTheBitMatrix() {
        BitMatrix matrix = new RunWriter().encode("x", BarcodeFormat.CODE_128, 12, 3,
                Collections.singletonMap(EncodeHintType.MARGIN, 2));

        // The matrix keeps the requested size, not the size of the 4-module pattern.
        assertEquals(12, matrix.getWidth());
        assertEquals(3, matrix.getHeight());
        // 4 modules plus a margin of 2 fit twice into 12 pixels; the 4 spare pixels split 2 and 2.
        StringBuilder row = new StringBuilder();
        for (int x = 0; x < 12; x++) {
            row.append(matrix.get(x, 2) ? '#' : '.');
        }
        // With 2 pixels per module the bars take 8 pixels, leaving columns 0-1 blank, 2-3 dark,
        // 4-5 light, 6-9 dark and 10-11 blank.
        assertEquals("..##..####..", row.toString());
    }
}
