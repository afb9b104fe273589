package app.navigation;

/** Navigation options being built: the animations and the destination to pop up to. */
public final class j0_2 {
    /** Enter, exit, pop-enter and pop-exit animations. */
    public final androidx.recyclerview.widget.j0_2 a = new androidx.recyclerview.widget.j0_2();
    /** The id to pop up to before navigating; -1 for none. */
    public int d = -1;
    /** Whether the pop-up-to destination is popped too. */
    public boolean e;
}
