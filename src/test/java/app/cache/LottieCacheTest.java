package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.FontCharacter;
import java.util.ArrayList;
import org.junit.Test;

public class LottieCacheTest {
    /** The composition cache finds what was stored under a name, and nothing for no name. */
    @Test
    public void findsCompositionByName() {
        LottieComposition composition = new LottieComposition();
        ResourceCache.INSTANCE.cache.put("intro.json", composition);
        assertSame(composition, ResourceCache.INSTANCE.findEntry("intro.json"));
        assertNull(ResourceCache.INSTANCE.findEntry(null));
    }

    /** A font character's hash is built from its character, font family and style only. */
    @Test
    public void hashUsesCharacterFamilyAndStyle() {
        CacheKey key = new CacheKey(new ArrayList(), 'A', 12.0, "Bold", "Roboto");
        assertEquals(FontCharacter.hashFor('A', "Roboto", "Bold"), key.hashCode());
    }
}
