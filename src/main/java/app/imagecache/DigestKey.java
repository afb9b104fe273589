package app.imagecache;

import com.bumptech.glide.util.pool.FactoryPools.Poolable;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

/**
 * Holds a caller-supplied MessageDigest and one StateVerifier shared by every getVerifier() call.
 */
public final class DigestKey implements Poolable {

    public final StateVerifier keyBuilder = StateVerifier.newInstance();

    public final MessageDigest messageDigest;

    public DigestKey(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final StateVerifier getVerifier() {
        // Returns the same builder instance every time, not a fresh one.
        return keyBuilder;
    }
}
