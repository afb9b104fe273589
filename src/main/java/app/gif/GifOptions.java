package app.gif;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * Option keys, kept distinct by their string names; DISABLE_ANIMATION defaults to false, so GIF
 * decoding stays on unless set.
 */
public abstract class GifOptions {

    /** Option for the format requested for decoded GIF frames. */
    public static final Option DECODE_FORMAT =
            Option.memory(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
                    DecodeFormat.DEFAULT);

    /** Option that, when {@code true}, keeps GIF decoders from handling the data. */
    public static final Option DISABLE_ANIMATION =
            Option.memory(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
