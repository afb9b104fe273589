package app.cache;

import java.util.ArrayList;

import app.value.ValueKey;

/**
 * Implementers must handle both item moves and value changes.
 */
public interface ChangeListener {
    void onItemMoved(CacheEntry entry, int position, ArrayList items, CacheEntry target);

    void onValueChanged(ValueKey key, Object value);
}
