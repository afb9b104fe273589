package app.support;

import java.util.List;

/** Thrown when components depend on each other in a cycle; holds the components in it. */
public final class DependencyCycleException extends RuntimeException {
    public final List components;

    public DependencyCycleException(List components) {
        super("Dependency cycle detected: " + components);
        this.components = components;
    }
}
