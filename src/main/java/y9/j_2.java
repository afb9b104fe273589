package y9;

/** Key of the providers of a type: the type and whether it is provided as a set. */
public final class j_2 {
    public final u_2 a;
    public final boolean b;

    public j_2(u_2 type, boolean set) {
        this.a = type;
        this.b = set;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && ((j_2) other).a.equals(a) && ((j_2) other).b == b;
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + (b ? 1 : 0);
    }
}
