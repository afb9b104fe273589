package app.transform;

import app.option.TransformOptions;
import app.resource.ResourceHandle;

public final class IdentityTransformer implements Transformer {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    // Hands the resource back unchanged.
    @Override
    public final ResourceHandle transform(ResourceHandle resource, TransformOptions options) {
        return resource;
    }
}
