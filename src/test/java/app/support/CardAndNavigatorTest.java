/*
 * Checks two library helpers under Robolectric: card padding worked out through a CacheConfig, and
 * a navigator name read from its annotation. The anonymous CacheConfig hands updateCardPadding a
 * real CardView and a RoundRectDrawable. It records the four shadow paddings it receives into an
 * array.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.cardview.widget.CardView;
import androidx.navigation.Navigator;
import app.all.CacheConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardAndNavigatorTest {
    /**
     * Has no body; the name test needs only its annotation.
     */
    @Navigator.Name("dialog")
    static class DialogNavigator {
    }

    /** A card with compat padding gets shadow padding from its elevation and corner radius. */
    @Test
    public void compatPaddingCardGetsShadowPadding() {
        CardView card = new CardView(RuntimeEnvironment.getApplication());
        card.setUseCompatPadding(true);
        RoundRectDrawable background = new RoundRectDrawable(0xFFFFFFFF, 10f);
        int[] padding = new int[4];
        CacheConfig config = new CacheConfig() {
            public Drawable getCardBackground() { return background; }
            public View getCardView() { return card; }
            public boolean getPreventCornerOverlap() { return false; }
            public void setShadowPadding(int l, int t, int r, int b) { padding[0] = l; padding[1] = t; padding[2] = r; padding[3] = b; }
        };
        new LibraryDefaults().updateCardPadding(config, 4.2f);
        assertEquals(4.2f, background.padding, 0f);
        // Corner overlap prevention is off, so no corner term is added. Left and right are
        // ceil(4.2) = 5, and top and bottom are ceil(4.2 × 1.5) = ceil(6.3) = 7.
        assertArrayEquals(new int[] {5, 7, 5, 7}, padding);
    }

    /** A navigator's name comes from its annotation. */
    @Test
    public void navigatorNameComesFromAnnotation() {
        assertEquals("dialog", LibraryDefaults.Companion.getNavigatorName(DialogNavigator.class));
    }
}
