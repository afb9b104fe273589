package app.gif;

import p3.b_2;
import p3.l_2;

/**
 * Option keys, kept distinct by their string names; DISABLE_ANIMATION defaults to false, so GIF
 * decoding stays on unless set.
 */
public abstract class GifOptions {

    /** Option for the format requested for decoded GIF frames. */
    public static final l_2 DECODE_FORMAT =
            l_2.a(
                    b_2.e,
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

    /** Option that, when {@code true}, keeps GIF decoders from handling the data. */
    public static final l_2 DISABLE_ANIMATION =
            l_2.a(
                    Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
