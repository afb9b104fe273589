package app.navigation;

/** The enter and exit animation resources being set. */
public final class AnimBuilder {
    public int enter;
    public int exit;
}
