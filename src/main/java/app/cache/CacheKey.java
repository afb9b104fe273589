/*
 * Holds a cache key built from a list of entries, a separator, a weight, a label and a tag, all in
 * final fields. hashCode uses only the separator, tag and label, so keys that differ only in
 * entries or weight hash the same.
 */
package app.cache;

import java.util.ArrayList;
import java.util.List;

import prefs.PrefsHelper;

public final class CacheKey {
    public final List entries;
    public final char separator;
    public final double weight;
    public final String label;
    public final String tag;

    public CacheKey(ArrayList entries, char separator, double weight, String label, String tag) {
        // The caller's list is stored by reference, not copied.
        this.entries = entries;
        this.separator = separator;
        this.weight = weight;
        this.label = label;
        this.tag = tag;
    }

    // Hash built only from the separator, the tag and the label.
    public static int combineHash(char separator, String tag, String label) {
        // separator * 31 is an int product, and a null label throws NullPointerException here.
        return PrefsHelper.mixHash(tag, separator * 31, 31) + label.hashCode();
    }

    @Override
    public final int hashCode() {
        return combineHash(this.separator, this.tag, this.label);
    }
}
