/*
 * Shared stateless Transformer for cases where no change is wanted. The Glide options are ignored.
 */
package app.transform;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformer implements Transformer {
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    // Hands the resource back unchanged.
    @Override
    public final Resource transform(Resource resource, Options options) {
        return resource;
    }
}
