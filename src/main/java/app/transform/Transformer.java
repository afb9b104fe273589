package app.transform;

import app.option.TransformOptions;
import app.resource.ResourceHandle;

public interface Transformer {
    /**
     * Returns the resource to use in place of the one given.
     */
    ResourceHandle transform(ResourceHandle resource, TransformOptions options);
}
