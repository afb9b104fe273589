package app.gif;

import app.gif.a_2;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import p3.m_2;
import p3.o_2;

import r3.f0_2;

import s3.g_2;

/**
 * A resource decoder that reads GIF data from {@link InputStream}s and hands it on to a
 * {@link ByteBuffer} decoder.
 */
public final class StreamGifDecoder implements o_2 {
    public final g_2 arrayPool;
    public final o_2 decoder;
    public final List parsers;

    public StreamGifDecoder(ArrayList list, a_2 gifDecoder, g_2 arrayPool) {
        this.parsers = list;
        this.decoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean b(Object obj, m_2 options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        if (((Boolean) options.c(GifOptions.DISABLE_ANIMATION)).booleanValue()) {
            return false;
        }
        // Only a GIF result from the type check lets this decoder take the stream.
        return com.facebook.appevents.i_2.y(this.arrayPool, inputStream, this.parsers) == ImageType.GIF;
    }

    @Override
    public final f0_2 a(Object obj, int width, int height, m_2 options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // Read the whole stream into memory; a read error yields no resource.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16384);
        byte[] data;
        try {
            // Reads 16 KiB at a time until -1, so a 40,000-byte stream takes three reads plus the
            // final end-of-stream read.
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
            // The warning is logged only when WARN is loggable for this tag, but the exception is
            // swallowed either way.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            data = null;
        }
        if (data == null) {
            return null;
        }
        // ByteBuffer.wrap shares the array instead of copying it, so the buffer decoder gets
        // exactly the bytes read.
        return this.decoder.a(ByteBuffer.wrap(data), width, height, options);
    }
}
