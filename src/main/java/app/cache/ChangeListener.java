/*
 * Callback contract for two events: an item moved between Lottie key paths, and a value changed
 * for a LottieValueCallback.
 */
package app.cache;

import java.util.ArrayList;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public interface ChangeListener {
    void onItemMoved(KeyPath entry, int position, ArrayList items, KeyPath target);

    void onValueChanged(LottieValueCallback key, Object value);
}
