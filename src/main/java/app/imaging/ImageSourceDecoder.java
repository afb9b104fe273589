/*
 * Decodes images for Glide through Android's ImageDecoder, taking ByteBuffer input in mode 0 and
 * InputStream input in any other mode. handles is asked first and accepts only animated WebP, or
 * animated AVIF on Android S and later; decode then builds an ImageDecoder.Source and hands it,
 * with the requested size and options, to TaggedDispatcher.decodeSource. The dispatcher's first
 * slot is read as the list of header parsers, and its second as the ArrayPool used when sniffing a
 * stream.
 */
package app.imaging;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.adapter.TaggedDispatcher;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.engine.Resource;

// Mode 0 decodes ByteBuffer sources; any other mode decodes InputStream sources.
public final class ImageSourceDecoder implements ResourceDecoder {
    public final int mode;
    public final TaggedDispatcher dispatcher;

    public ImageSourceDecoder(TaggedDispatcher dispatcher, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        switch (this.mode) {
            case 0:
                ImageDecoder.Source bufferSource = ImageDecoder.createSource((ByteBuffer) obj);
                // getClass() throws NullPointerException when dispatcher is null; decodeSource
                // itself is static and is reached through the class.
                this.dispatcher.getClass();
                return TaggedDispatcher.decodeSource(bufferSource, width, height, options);
            default:
                // The stream is passed through ByteBufferUtil.fromStream before the source is
                // built, so stream input reaches ImageDecoder by the same route as a buffer.
                ImageDecoder.Source streamSource = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) obj));
                this.dispatcher.getClass();
                return TaggedDispatcher.decodeSource(streamSource, width, height, options);
        }
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        boolean animated = true;
        TaggedDispatcher dispatcher = this.dispatcher;
        switch (this.mode) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                List list = (List) dispatcher.first;
                // A null buffer counts as UNKNOWN and so is never handled.
                ImageHeaderParser.ImageType imageType = byteBuffer == null ? ImageHeaderParser.ImageType.UNKNOWN : ImageHeaderParserUtils.getType(list, byteBuffer);
                // animated starts true and is cleared unless the type is animated WebP or, from
                // API 31 (S), animated AVIF; on API 30 an ANIMATED_AVIF buffer therefore returns
                // false.
                if (imageType != ImageHeaderParser.ImageType.ANIMATED_WEBP && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || imageType != ImageHeaderParser.ImageType.ANIMATED_AVIF)) {
                    animated = false;
                }
                return animated;
            default:
                InputStream inputStream = (InputStream) obj;
                // Stream sniffing also passes the ArrayPool held in dispatcher.second, then
                // applies the same animated-type rule as the buffer case.
                ImageHeaderParser.ImageType streamType = ImageHeaderParserUtils.getType((List) dispatcher.first, inputStream, (ArrayPool) dispatcher.second);
                if (streamType != ImageHeaderParser.ImageType.ANIMATED_WEBP && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || streamType != ImageHeaderParser.ImageType.ANIMATED_AVIF)) {
                    animated = false;
                }
                return animated;
        }
    }
}
