package fe;

import java.util.ArrayDeque;

/** A double-ended queue backed by a resizable array. */
public final class h_2<E> extends ArrayDeque<E> {
    public h_2() {
        super();
    }

    public h_2(int capacity) {
        super(capacity);
    }

    /** The last element, or null when empty. */
    public E e() {
        return peekLast();
    }
}
