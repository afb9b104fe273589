/*
 * Wraps a class as the key that components provide and depend on; equality, hash and printed name
 * all come from that class.
 */
package app.support;

/** A type that components provide and depend on. */
public final class Qualified {
    public final Class type;

    public Qualified(Class type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Qualified && ((Qualified) other).type.equals(type);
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
