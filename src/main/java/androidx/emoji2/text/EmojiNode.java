package androidx.emoji2.text;

import android.util.SparseArray;

/** A node of the emoji lookup tree: one child per next codepoint, data set where an emoji ends. */
public final class EmojiNode {
    public final SparseArray<EmojiNode> children;
    public EmojiMetadata data;

    public EmojiNode(int size) {
        children = new SparseArray<>(size);
    }

    // Adds the emoji's codepoints start..end below this node
    public void put(EmojiMetadata metadata, int start, int end) {
        int codepoint = metadata.codepointAt(start);
        EmojiNode child = children.get(codepoint);
        if (child == null) {
            child = new EmojiNode(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.put(metadata, start + 1, end);
        } else {
            child.data = metadata;
        }
    }
}
