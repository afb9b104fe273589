package app.support;

/** Key of the providers of a type: the type and whether it is provided as a set. */
public final class DependencyKey {
    public final Qualified anInterface;
    public final boolean set;

    public DependencyKey(Qualified anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DependencyKey && ((DependencyKey) other).anInterface.equals(anInterface) && ((DependencyKey) other).set == set;
    }

    @Override
    public int hashCode() {
        return anInterface.hashCode() * 31 + (set ? 1 : 0);
    }
}
