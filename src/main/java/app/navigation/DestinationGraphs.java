package app.navigation;

/** Graph helpers. */
public final class DestinationGraphs {
    private DestinationGraphs() {}

    /** The destination a graph starts on, following nested graphs' own starts. */
    public static Destination findStartDestination(DestinationGraph graph) {
        Destination node = graph;
        while (node instanceof DestinationGraph) {
            DestinationGraph nested = (DestinationGraph) node;
            Destination start = nested.findNode(nested.startId);
            if (start == null) {
                return nested;
            }
            node = start;
        }
        return node;
    }
}
