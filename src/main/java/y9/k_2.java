package y9;

/** A dependency on a type (a); b is its kind (2 = a set), c how it is injected (0 = directly). */
public final class k_2 {
    public final u_2 a;
    public final int b;
    public final int c;

    public k_2(u_2 type, int kind, int injection) {
        this.a = type;
        this.b = kind;
        this.c = injection;
    }
}
