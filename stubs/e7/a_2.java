package e7;

/** Stand-in for the chart library's gradient colour (MPAndroidChart is not served): a = start, b = end. */
public final class a_2 {
    public int a;
    public int b;
}
