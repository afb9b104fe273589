package app.support;

import java.util.HashSet;

/** A component in the dependency graph: its providers and its dependents. */
public final class ComponentNode {
    public final Component component;
    public final HashSet dependencies = new HashSet();
    public final HashSet dependents = new HashSet();

    public ComponentNode(Component component) {
        this.component = component;
    }
}
