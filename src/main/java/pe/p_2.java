package pe;

/** An int a function object can change for its caller. */
public final class p_2 {
    public int c;
}
