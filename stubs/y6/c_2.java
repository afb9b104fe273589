package y6;

/** Stand-in for the chart library's bar entry (MPAndroidChart is not served), under the name the code uses. */
public final class c_2 {
    /** The value (bar height). */
    public float c;
    /** The x position. */
    public float e;

    public c_2(float x, float y) {
        this.e = x;
        this.c = y;
    }
}
