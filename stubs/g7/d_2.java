package g7;

/** Stand-in for the chart library's icon offset (MPAndroidChart is not served); icons are not drawn. */
public final class d_2 {
    public final int value;

    public d_2(int value) {
        this.value = value;
    }
}
