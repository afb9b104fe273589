package y6;

import java.util.List;

/** Stand-in for the chart library's bar data set (MPAndroidChart is not served), under the name and fields the code uses. */
public final class b_2 {
    /** Bar colours (the first is used). */
    public List<Integer> a;
    /** Gradient fill, used instead of the colour when set. */
    public e7.a_2 b;
    /** Value text colours (the first is used). */
    public List<Integer> c;
    public String d;
    public int e;
    public boolean f;
    public int h;
    public float i;
    public float j;
    /** Whether each bar's value is drawn above it. */
    public boolean k;
    public boolean l;
    public g7.d_2 m;
    /** Value text size in pixels. */
    public float n;
    public boolean o;
    /** The entries. */
    public List<c_2> p;
    /** Largest and smallest value, largest and smallest x. */
    public float q;
    public float r;
    public float s;
    public float t;
    public int u;
    public int v;
    public int w;
    public int x;
    public int y;
    public String[] z;
}
