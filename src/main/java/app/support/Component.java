package app.support;

import java.util.Set;

/** A component: the types it provides, what it depends on and its type (0 = a value). */
public final class Component {
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int type;

    public Component(Set providedInterfaces, Set dependencies, int type) {
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.type = type;
    }
}
