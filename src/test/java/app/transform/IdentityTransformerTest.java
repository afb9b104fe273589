package app.transform;

import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import org.junit.Test;

public class IdentityTransformerTest {
    /** The identity transform hands back the very resource it was given. */
    @Test
    public void returnsTheSameResource() {
        Resource resource = new SimpleResource<>("frame");
        assertSame(resource, IdentityTransformer.INSTANCE.transform(resource, new Options()));
    }
}
