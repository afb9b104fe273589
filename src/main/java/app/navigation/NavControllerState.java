package app.navigation;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The navigation state the back-stack handlers and the menu-item navigation options work on: the
 * graph, the back stack, and the ids of the destinations whose stacks were saved.
 */
public final class NavControllerState {
    /** The back stack, last entry on top. */
    public final kotlin.collections.ArrayDeque backQueue = new kotlin.collections.ArrayDeque();
    /** The graph; null until one is set. */
    public DestinationGraph graph;
    /** Destination id to the id of its saved back stack. */
    public final Map<Integer, String> backStackMap = new LinkedHashMap<>();

    /**
     * Puts {@code entry} on top of the back stack, after those of {@code restored} that lead to it
     * and are not on the stack yet.
     */
    public final void addEntryToBackStack(Destination destination, Bundle args, BackStackEntry entry, List restored) {
        for (Object previous : restored) {
            if (previous != entry && !backQueue.contains(previous)) {
                backQueue.addLast(previous);
            }
        }
        backQueue.addLast(entry != null ? entry : new BackStackEntry(destination, args));
    }
}
