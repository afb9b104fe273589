package app.navigation;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The navigation state the back-stack handlers and the menu-item navigation options work on: the
 * graph, the back stack, and the ids of the destinations whose stacks were saved.
 */
public final class v_2 {
    /** The back stack, last entry on top. */
    public final kotlin.collections.ArrayDeque g = new kotlin.collections.ArrayDeque();
    /** The graph; null until one is set. */
    public e0_2 c;
    /** Destination id to the id of its saved back stack. */
    public final Map<Integer, String> l = new LinkedHashMap<>();

    /**
     * Puts {@code entry} on top of the back stack, after those of {@code restored} that lead to it
     * and are not on the stack yet.
     */
    public final void a(c0_2 destination, Bundle args, k_2 entry, List restored) {
        for (Object previous : restored) {
            if (previous != entry && !g.contains(previous)) {
                g.addLast(previous);
            }
        }
        g.addLast(entry != null ? entry : new k_2(destination, args));
    }
}
