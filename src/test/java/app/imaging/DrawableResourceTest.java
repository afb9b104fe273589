/*
 * Covers the drawable resource wrapper for a still BitmapDrawable and for an AnimatedGifDrawable,
 * and ImageSourceDecoder's refusal of a PNG. The GIF case builds a StandardFrameDecoder with
 * buffers set by hand. That way the wrapper's size sum and the buffers that recycling returns to
 * the pools can be traced exactly.
 */
package app.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import app.adapter.TaggedDispatcher;
import app.gif.AnimatedGifDrawable;
import app.gif.FrameLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import gifcodec.StandardFrameDecoder;
import org.robolectric.RuntimeEnvironment;
import app.support.LibraryDefaults;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableResourceTest {
    /** A plain drawable resource hands out a fresh copy and counts 4 bytes a pixel. */
    @Test
    public void plainDrawableResourceCopiesAndSizes() {
        // 100 by 50 pixels at 4 bytes each for ARGB_8888 gives the 20,000 asserted below.
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
        TypedDrawableResource resource = new TypedDrawableResource(drawable, 0);
        BitmapDrawable copy = (BitmapDrawable) resource.get();
        // Each get builds a new drawable, but the bitmap behind it is shared, not copied.
        assertNotSame(drawable, copy);
        assertSame(bitmap, copy.getBitmap());
        assertEquals(20000, resource.getSize());
        assertSame(BitmapDrawable.class, resource.getResourceClass());
    }

    /** The animated-image decoder does not take a still image, and refuses to decode one. */
    @Test
    public void animatedDecoderRejectsStillImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG is encoded, so the header parser sees a genuine still image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        TaggedDispatcher parsers = new TaggedDispatcher(0, Collections.singletonList(new DefaultImageHeaderParser()), null);
        ImageSourceDecoder decoder = new ImageSourceDecoder(parsers, 0);
        assertFalse(decoder.handles(ByteBuffer.wrap(png.toByteArray()), new Options()));
        try {
            // Even though handles already said no, decode is still called to show that it throws,
            // so a caller that skips handles gets an error rather than a drawable.
            decoder.decode(ByteBuffer.wrap(png.toByteArray()), 4, 4, new Options());
            fail();
        } catch (IOException expected) {
            // a still image is no animated drawable
        }
    }
    /** Recycling a GIF resource stops it and gives its frame and buffers back to the pools. */
    @Test
    public void recyclingGifResourceReleasesItsBuffers() {
        Bitmap first = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        LruArrayPool arrays = new LruArrayPool();
        StandardFrameDecoder decoder = new StandardFrameDecoder(new TaggedDispatcher(0, new LibraryDefaults(), arrays));
        // The raw data is 10 bytes, pixels 16 bytes and scratch 4 ints of 4 bytes, giving 10, 16
        // and 16 in the size below.
        decoder.rawData = ByteBuffer.allocate(10);
        byte[] pixels = new byte[16];
        decoder.pixels = pixels;
        decoder.scratch = new int[4];
        FrameLoader loader = new FrameLoader(new LibraryDefaults(), Glide.with(RuntimeEnvironment.getApplication()), decoder, first);
        AnimatedGifDrawable gif = new AnimatedGifDrawable(loader);
        TypedDrawableResource resource = new TypedDrawableResource(gif, 1);
        // The frame bitmap's allocation is added to the three buffers, so the size covers both the
        // decoder's arrays and the current frame.
        assertEquals(10 + 16 + 16 + first.getAllocationByteCount(), resource.getSize());
        resource.recycle();
        assertTrue(gif.recycled);
        assertTrue(first.isRecycled());
        assertTrue(loader.cleared);
        assertNull(decoder.rawData);
        // The pixel array went back to the LruArrayPool, so asking for 16 bytes returns that same
        // array.
        assertSame(pixels, arrays.get(16, byte[].class));
    }
}
