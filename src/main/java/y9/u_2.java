package y9;

/** A type that components provide and depend on. */
public final class u_2 {
    public final Class type;

    public u_2(Class type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof u_2 && ((u_2) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
