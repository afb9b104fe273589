package gifcodec;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import app.adapter.TaggedDispatcher;

/**
 * A GIF frame decoder's buffers: the raw data, the header, the pixel, scratch and block arrays
 * from the provider's array pool and the previous frame from its bitmap pool.
 */
public final class StandardFrameDecoder {
    public final TaggedDispatcher bitmapProvider;
    public Object header;
    public ByteBuffer rawData;
    public byte[] pixels;
    public int[] scratch;
    public byte[] block;
    public Bitmap previousImage;
    public Boolean firstFrameTransparent;

    public StandardFrameDecoder(TaggedDispatcher bitmapProvider) {
        this.bitmapProvider = bitmapProvider;
    }
}
