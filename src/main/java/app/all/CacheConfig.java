package app.all;

import android.graphics.drawable.Drawable;
import android.view.View;

/** What a card view hands its padding logic: its background, itself and its padding setter. */
public interface CacheConfig {
    Drawable getCardBackground();

    View getCardView();

    boolean getPreventCornerOverlap();

    void setShadowPadding(int left, int top, int right, int bottom);
}
