package y9;

import java.util.List;

/** Thrown when components depend on each other in a cycle; holds the components in it. */
public final class l_2 extends RuntimeException {
    public final List components;

    public l_2(List components) {
        super("Dependency cycle detected: " + components);
        this.components = components;
    }
}
