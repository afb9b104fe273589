package r;

/**
 * Settles the future it was made for: {@code a} is the tag that names the work, {@code b} the
 * future, {@code c} the future cancelled if this completer is dropped unsettled, {@code d} whether
 * an outcome was tried. Once the future takes an outcome, a, b and c are let go.
 */
public final class h_2 {
    public Object a;
    public j_2 b;
    public j_2 c;
    public boolean d;

    public h_2(Object tag, j_2 future) {
        this.a = tag;
        this.b = future;
        this.c = new j_2();
    }
}
