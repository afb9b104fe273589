package app.navigation;

/** The animation resources of a navigation: enter, exit, pop-enter and pop-exit; -1 for none. */
public final class NavAnimOptions {
    public int enterAnim = -1;
    public int exitAnim = -1;
    public int popEnterAnim = -1;
    public int popExitAnim = -1;
}
