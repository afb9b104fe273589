package fe;

import java.util.List;

/** List helpers. */
public final class n_2 {
    private n_2() {}

    /** The last element; an empty list throws NoSuchElementException. */
    public static Object X(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
