package androidx.recyclerview.widget;

/**
 * The animation resources of a navigation: enter ({@code a}), exit ({@code b}), pop-enter
 * ({@code c}) and pop-exit ({@code d}); -1 for none.
 */
public final class j0_2 {
    public int a = -1;
    public int b = -1;
    public int c = -1;
    public int d = -1;
}
