package y9;

import java.util.Set;

/** A component: the types it provides (b), what it depends on (c) and its kind (e, 0 = value). */
public final class b_2 {
    public final Set b;
    public final Set c;
    public final int e;

    public b_2(Set provides, Set dependencies, int kind) {
        this.b = provides;
        this.c = dependencies;
        this.e = kind;
    }
}
