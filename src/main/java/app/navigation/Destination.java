package app.navigation;

/** A place in a navigation graph: its id and the graph that holds it. */
public class Destination {
    /** The id of this destination. */
    public final int id;
    /** The graph that holds this destination; null for the root graph. */
    public DestinationGraph parent;

    public Destination(int id) {
        this.id = id;
    }
}
