package ee;

/** The value of functions that return nothing. */
public final class z_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private z_2() {}
}
