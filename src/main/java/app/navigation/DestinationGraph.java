package app.navigation;

import java.util.LinkedHashMap;
import java.util.Map;

/** A navigation graph: a destination holding other destinations, one of them the start. */
public class DestinationGraph extends Destination {
    public final Map<Integer, Destination> nodes = new LinkedHashMap<>();
    /** The id of the start destination. */
    public int startId;

    public DestinationGraph(int id) {
        super(id);
    }

    /** Adds a destination to this graph; it becomes the start when it is the first. */
    public final void addDestination(Destination node) {
        node.parent = this;
        nodes.put(node.id, node);
        if (nodes.size() == 1) {
            startId = node.id;
        }
    }

    /** The destination with this id in this graph, or null. */
    public final Destination findNode(int id) {
        return nodes.get(id);
    }
}
