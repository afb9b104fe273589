package androidx.emoji2.text;

import android.util.SparseArray;

/** A node of the emoji lookup tree: one child per next codepoint, data set where an emoji ends. */
public final class x_2 {
    public final SparseArray<x_2> children;
    public p_2 data;

    public x_2(int size) {
        children = new SparseArray<>(size);
    }

    // Adds the emoji's codepoints start..end below this node
    public void a(p_2 metadata, int start, int end) {
        int codepoint = metadata.codepointAt(start);
        x_2 child = children.get(codepoint);
        if (child == null) {
            child = new x_2(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.a(metadata, start + 1, end);
        } else {
            child.data = metadata;
        }
    }
}
