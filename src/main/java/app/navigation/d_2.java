package app.navigation;

/** The enter ({@code a}) and exit ({@code b}) animation resources being set. */
public final class d_2 {
    public int a;
    public int b;
}
