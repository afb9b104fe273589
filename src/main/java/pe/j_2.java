package pe;

/** Base of the function objects that take {@code arity} arguments. */
public abstract class j_2 extends kotlin.jvm.internal.Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
