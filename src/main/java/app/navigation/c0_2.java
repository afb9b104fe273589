package app.navigation;

/** A place in a navigation graph: its id and the graph that holds it. */
public class c0_2 {
    /** How many destinations have been made. */
    public static int l;

    /** The id of this destination. */
    public final int j;
    /** The graph that holds this destination; null for the root graph. */
    public e0_2 d;

    public c0_2(int id) {
        this.j = id;
        l++;
    }
}
