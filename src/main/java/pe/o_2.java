package pe;

/** A boolean a function object can change for its caller. */
public final class o_2 {
    public boolean c;
}
