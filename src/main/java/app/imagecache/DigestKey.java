package app.imagecache;

import app.core.KeyBuilder;
import app.core.KeyProvider;

import java.security.MessageDigest;

/**
 * Holds a caller-supplied MessageDigest and one KeyBuilder shared by every keyBuilder() call.
 */
public final class DigestKey implements KeyProvider {

    public final KeyBuilder keyBuilder = new KeyBuilder();

    public final MessageDigest messageDigest;

    public DigestKey(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final KeyBuilder keyBuilder() {
        // Returns the same builder instance every time, not a fresh one.
        return keyBuilder;
    }
}
