package pe;

/** A value a function object can change for its caller. */
public final class r_2 {
    public Object c;
}
