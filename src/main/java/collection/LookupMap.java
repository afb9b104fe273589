package collection;

import androidx.collection.SimpleArrayMap;

/** The graph's map from a node to the list of its incoming edges. */
public class LookupMap extends SimpleArrayMap<Object, Object> {
    public Object getOrDefault(Object key, Object defaultValue) {
        return containsKey(key) ? get(key) : defaultValue;
    }
}
