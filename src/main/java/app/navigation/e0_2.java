package app.navigation;

import java.util.LinkedHashMap;
import java.util.Map;

/** A navigation graph: a destination holding other destinations, one of them the start. */
public class e0_2 extends c0_2 {
    /** How many graphs have been made. */
    public static int q;

    public final Map<Integer, c0_2> nodes = new LinkedHashMap<>();
    /** The id of the start destination. */
    public int startId;

    public e0_2(int id) {
        super(id);
        q++;
    }

    /** Adds a destination to this graph; it becomes the start when it is the first. */
    public final void addDestination(c0_2 node) {
        node.d = this;
        nodes.put(node.j, node);
        if (nodes.size() == 1) {
            startId = node.j;
        }
    }

    /** The destination with this id in this graph, or null. */
    public final c0_2 findNode(int id) {
        return nodes.get(id);
    }
}
