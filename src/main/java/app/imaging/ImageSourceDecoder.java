package app.imaging;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.facebook.appevents.i_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.adapter.TaggedDispatcher;

import bytes.StreamBuffers;

import decoding.DecodeOptions;
import decoding.SourceDecoder;

import pool.ArrayBufferPool;

import resource.LoadedResource;

import shared.ScreenPool;

// Mode 0 decodes ByteBuffer sources; any other mode decodes InputStream sources.
public final class ImageSourceDecoder implements SourceDecoder {
    /**
     * Selects the source type: 0 expects a ByteBuffer, anything else an InputStream; a mismatched
     * object fails its cast.
     */
    public final int mode;
    public final TaggedDispatcher dispatcher;

    public ImageSourceDecoder(TaggedDispatcher dispatcher, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
    }

    @Override
    public final LoadedResource decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        switch (this.mode) {
            case 0:
                ImageDecoder.Source createSource = ImageDecoder.createSource((ByteBuffer) obj);
                this.dispatcher.getClass();
                return TaggedDispatcher.decodeSource(createSource, width, height, options);
            default:
                // The stream is passed through StreamBuffers.fromStream before the source is
                // built, so stream input reaches ImageDecoder by the same route as a buffer.
                ImageDecoder.Source createSource2 = ImageDecoder.createSource(StreamBuffers.fromStream((InputStream) obj));
                this.dispatcher.getClass();
                return TaggedDispatcher.decodeSource(createSource2, width, height, options);
        }
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) throws IOException {
        boolean animated = true;
        int i = this.mode;
        TaggedDispatcher dispatcher = this.dispatcher;
        switch (i) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                List list = (List) dispatcher.primary;
                // A null buffer is treated as UNKNOWN, so handles returns false for it.
                ImageHeaderParser.ImageType imageType = byteBuffer == null ? ImageHeaderParser.ImageType.UNKNOWN : i_2.z(list, new ScreenPool(byteBuffer, 14));
                if (imageType != ImageHeaderParser.ImageType.ANIMATED_WEBP && (Build.VERSION.SDK_INT < 31 || imageType != ImageHeaderParser.ImageType.ANIMATED_AVIF)) {
                    animated = false;
                }
                return animated;
            default:
                InputStream inputStream = (InputStream) obj;
                ImageHeaderParser.ImageType streamType = i_2.y((ArrayBufferPool) dispatcher.bufferPool, inputStream, (List) dispatcher.primary);
                if (streamType != ImageHeaderParser.ImageType.ANIMATED_WEBP && (Build.VERSION.SDK_INT < 31 || streamType != ImageHeaderParser.ImageType.ANIMATED_AVIF)) {
                    animated = false;
                }
                return animated;
        }
    }
}
