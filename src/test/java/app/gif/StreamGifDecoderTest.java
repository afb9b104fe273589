/*
 * Checks StreamGifDecoder, which takes GIF data from an InputStream and hands it to Glide's
 * ByteBufferGifDecoder. It shares one LruArrayPool and one header-parser list with that decoder.
 * twoFrameGif builds the input in memory. The test checks which streams the decoder accepts, the
 * decoded drawable's frame count and width, and that the DISABLE_ANIMATION option makes it decline
 * GIF data.
 */
package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamGifDecoderTest {
    /** A 1x1 GIF with two frames, made byte by byte. */
    static byte[] twoFrameGif() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] header = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0x80, 0, 0,
                0xFF, 0xFF, 0xFF, 0, 0, 0};
        int[] frame = {0x21, 0xF9, 4, 0, 10, 0, 0, 0, // 100 ms frame delay
                0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 0x01, 0};
        // The header bytes are written once and the frame bytes twice, so the stream carries two
        // copies of the same frame.
        for (int b : header) out.write(b);
        for (int i = 0; i < 2; i++) for (int b : frame) out.write(b);
        out.write(0x3B);
        return out.toByteArray();
    }

    /** The stream decoder takes GIF data and hands it to the buffer decoder: a 2-frame drawable. */
    @Test
    public void decodesGifStreamIntoAnimatedDrawable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // One raw list serves both decoders, and its DefaultImageHeaderParser is what reads the
        // image type from the data.
        ArrayList parsers = new ArrayList();
        parsers.add(new DefaultImageHeaderParser());
        LruArrayPool arrayPool = new LruArrayPool();
        StreamGifDecoder decoder = new StreamGifDecoder(parsers,
                new ByteBufferGifDecoder(context, parsers, new BitmapPoolAdapter(), arrayPool), arrayPool);
        Options options = new Options();
        // Each check gets its own fresh stream, since checking reads from the stream it is given.
        assertTrue(decoder.handles(new ByteArrayInputStream(twoFrameGif()), options));
        // Four bytes that are not GIF data are declined.
        assertFalse(decoder.handles(new ByteArrayInputStream(new byte[] {1, 2, 3, 4}), options));

        // A new stream is used because the earlier ones were already read, and the 1 by 1 target
        // matches the image size.
        Resource resource = decoder.decode(new ByteArrayInputStream(twoFrameGif()), 1, 1, options);
        GifDrawable drawable = (GifDrawable) resource.get();
        // Two frames come out, one for each copy of the frame bytes.
        assertEquals(2, drawable.getFrameCount());
        assertEquals(1, drawable.getIntrinsicWidth());

        options.set(GifOptions.DISABLE_ANIMATION, true);
        // With DISABLE_ANIMATION set, the same GIF data that was accepted earlier is now declined.
        assertFalse(decoder.handles(new ByteArrayInputStream(twoFrameGif()), options));
    }
}
