package fe;

import java.util.List;

/** The shared empty list. */
public final class p_2 {
    public static final List c = kotlin.collections.CollectionsKt.emptyList();

    private p_2() {}
}
