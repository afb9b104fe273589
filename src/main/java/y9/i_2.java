package y9;

import java.util.HashSet;

/** A component in the dependency graph: its providers (b) and its dependents (c). */
public final class i_2 {
    public final b_2 a;
    public final HashSet b = new HashSet();
    public final HashSet c = new HashSet();

    public i_2(b_2 component) {
        this.a = component;
    }
}
