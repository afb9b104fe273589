package app.navigation;

/** Navigation options being built: the animations and the destination to pop up to. */
public final class NavOptionsBuilder {
    /** Enter, exit, pop-enter and pop-exit animations. */
    public final NavAnimOptions anim = new NavAnimOptions();
    /** The id to pop up to before navigating; -1 for none. */
    public int popUpToId = -1;
    /** Whether the pop-up-to destination is popped too. */
    public boolean popUpToInclusive;
}
