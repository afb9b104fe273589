/*
 * Exercises TaggedDispatcher in three roles alongside Glide types. Built from a single number, it
 * is a registry of decoder entries filed under tags. Built with 0 and two more objects, it acts
 * either as Downsampler decode callbacks reacting to a stream's recorded failure, or as a drawable
 * encoder that hands its bitmap to a bitmap encoder. Each test drives only one of these roles.
 */
package app.adapter;

import app.support.LibraryDefaults;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import registry.RegistryEntry;

@RunWith(RobolectricTestRunner.class)
public class TaggedDispatcherTest {
    /** The decoder registry finds each resource class whose decoder reads the data, once. */
    @Test
    public void registryFindsResourceClassesForData() {
        TaggedDispatcher registry = new TaggedDispatcher(6);
        registry.addToMultiMap("Bitmap").add(new RegistryEntry(InputStream.class, Bitmap.class));
        registry.addToMultiMap("Gif").add(new RegistryEntry(ByteBuffer.class, Object.class));
        // A second Bitmap entry under the same tag, so Bitmap could be found twice. The expected
        // list holds it only once.
        registry.addToMultiMap("Bitmap").add(new RegistryEntry(FileInputStream.class, Bitmap.class));
        // Query FileInputStream to Object. The InputStream and FileInputStream entries both accept
        // that data and both give Bitmap, and the ByteBuffer entry does not accept it, so the
        // answer is Bitmap alone.
        assertEquals(Arrays.asList(Bitmap.class),
                registry.findAssignableValues(FileInputStream.class, Object.class));
    }

    /** A stream that failed while decoding hands the bitmap back to the pool and rethrows. */
    @Test
    public void failedStreamReturnsBitmapToPoolAndRethrows() throws Exception {
        // The wrapper obtained here keeps the IOException thrown by the inner stream, which the
        // callbacks look at later.
        ExceptionPassthroughInputStream stream = ExceptionPassthroughInputStream.obtain(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        });
        // One read makes the inner stream fail so the wrapper records it. The rethrown copy is
        // swallowed here.
        try {
            stream.read();
        } catch (IOException expected) {
            // recorded by the stream
        }
        // Built with 0, no pool and the failed stream, and used only through the
        // Downsampler.DecodeCallbacks interface.
        Downsampler.DecodeCallbacks callbacks = new TaggedDispatcher(0, null, stream);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        try {
            // On decode completion the stored IOException must be thrown again, so reaching fail()
            // means it was not.
            callbacks.onDecodeComplete(new LibraryDefaults(), bitmap);
            fail();
        } catch (IOException e) {
            assertEquals("broken", e.getMessage());
        }
        // The bitmap ends up recycled after being handed to the pool from LibraryDefaults.
        assertTrue(bitmap.isRecycled());
    }

    /** The drawable encoder hands its bitmap, with the pool, to the bitmap encoder. */
    @Test
    public void encodesDrawableThroughBitmapEncoder() {
        Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        Bitmap[] written = new Bitmap[1];
        // Test bitmap encoder that records the bitmap it receives and reports TRANSFORMED as its
        // strategy.
        ResourceEncoder<Bitmap> bitmapEncoder = new ResourceEncoder<Bitmap>() {
            public EncodeStrategy getEncodeStrategy(Options options) { return EncodeStrategy.TRANSFORMED; }
            public boolean encode(Resource<Bitmap> data, File file, Options options) {
                written[0] = data.get();
                return true;
            }
        };
        TaggedDispatcher encoder = new TaggedDispatcher(0, new LibraryDefaults(), bitmapEncoder);
        // Raw Resource wrapping a BitmapDrawable around the 3x3 bitmap, which the encoder must
        // unwrap to the bitmap itself.
        Resource drawable = new SimpleResource<>(new BitmapDrawable(null, bitmap));
        assertTrue(encoder.encode(drawable, new File("x"), new Options()));
        // The exact bitmap object reaches the inner encoder.
        assertSame(bitmap, written[0]);
        // The drawable encoder reports whatever strategy the inner bitmap encoder gives.
        assertEquals(EncodeStrategy.TRANSFORMED, encoder.getEncodeStrategy(new Options()));
    }
}
