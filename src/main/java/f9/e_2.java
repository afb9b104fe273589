package f9;

import app.navigation.c0_2;
import app.navigation.e0_2;

/** Graph helpers. */
public final class e_2 {
    private e_2() {}

    /** The destination a graph starts on, following nested graphs' own starts. */
    public static c0_2 m(e0_2 graph) {
        c0_2 node = graph;
        while (node instanceof e0_2) {
            e0_2 nested = (e0_2) node;
            c0_2 start = nested.findNode(nested.startId);
            if (start == null) {
                return nested;
            }
            node = start;
        }
        return node;
    }
}
