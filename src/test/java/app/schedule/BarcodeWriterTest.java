package app.schedule;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Typeface;

import androidx.recyclerview.widget.n0_2;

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
            BarcodeWriter.fillRuns(bits, 0, new int[] {1, 1, 2}, true);
            return bits;
        }
        @Override public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
            return encode(contents, format, width, height, null);
        }
        @Override public boolean compareAndSetNode(u2.h_2 target, u2.c_2 expect, u2.c_2 update) { return false; }
        @Override public boolean compareAndSetValue(u2.h_2 target, Object expect, Object update) { return false; }
        @Override public boolean compareAndSetWaiter(u2.h_2 target, u2.g_2 expect, u2.g_2 update) { return false; }
        @Override public void buildPath(float first, float second, ShapePath path) { }
        @Override public void loadById(Context context, String id, boolean enabled, n0_2 target, oa.c_2 callback) { }
        @Override public void load(Context context, boolean enabled, n0_2 target, oa.c_2 callback) { }
        @Override public void handleCode(int code) { }
        @Override public void handleTypeface(Typeface typeface) { }
        @Override public void updateTypeface(Typeface typeface, boolean flag) { }
        @Override public void setNext(u2.g_2 waiter, u2.g_2 next) { }
        @Override public void setThread(u2.g_2 waiter, Thread thread) { }
    }

    @Test
    public void writesScaledCentredBarsIntoTheBitMatrix() {
        BitMatrix matrix = new RunWriter().encode("x", BarcodeFormat.CODE_128, 12, 3,
                Collections.singletonMap(EncodeHintType.MARGIN, 2));

        assertEquals(12, matrix.getWidth());
        assertEquals(3, matrix.getHeight());
        // 4 modules plus a margin of 2 fit twice into 12 pixels; the 4 spare pixels split 2 and 2.
        StringBuilder row = new StringBuilder();
        for (int x = 0; x < 12; x++) {
            row.append(matrix.get(x, 2) ? '#' : '.');
        }
        assertEquals("..##..####..", row.toString());
    }
}
