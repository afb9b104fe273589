/*
 * Decodes GIF images that arrive as InputStreams. It reads the whole stream into a byte array,
 * wraps it as a ByteBuffer and passes it to the ByteBuffer GIF decoder given at construction.
 * handles only sniffs the header through the parser list and array pool, so decode is the step
 * that consumes the whole stream.
 */
package app.gif;

import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * A resource decoder that reads GIF data from {@link InputStream}s and hands it on to a
 * {@link ByteBuffer} decoder.
 */
public final class StreamGifDecoder implements ResourceDecoder {
    /**
     * Passed to ImageHeaderParserUtils.getType for use while the stream header is sniffed.
     */
    public final ArrayPool arrayPool;
    public final ResourceDecoder decoder;
    public final List parsers;

    /**
     * The parser list is stored as passed, without a copy.
     */
    public StreamGifDecoder(ArrayList list, ByteBufferGifDecoder gifDecoder, ArrayPool arrayPool) {
        this.parsers = list;
        this.decoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // When animation is disabled this returns before touching the stream, so no header bytes
        // are read.
        if (((Boolean) options.get(GifOptions.DISABLE_ANIMATION)).booleanValue()) {
            return false;
        }
        // Only a header reported as GIF is accepted; any other or unknown type gives false.
        return com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, inputStream, this.arrayPool) == ImageType.GIF;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // Read the whole stream into memory; a read error yields no resource.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16384);
        byte[] data;
        try {
            // Each read fills at most 16384 bytes; e.g. a 40000-byte stream read in full chunks
            // takes 16384, 16384 and 7232 bytes, then -1 ends the loop.
            byte[] chunk = new byte[16384];
            while (true) {
                int read = inputStream.read(chunk);
                if (read == -1) {
                    break;
                }
                outputStream.write(chunk, 0, read);
            }
            outputStream.flush();
            data = outputStream.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            data = null;
        }
        // A read failure is reported as a null resource instead of a thrown exception.
        if (data == null) {
            return null;
        }
        // wrap shares the array without copying; width, height and options pass through unchanged.
        return this.decoder.decode(ByteBuffer.wrap(data), width, height, options);
    }
}
