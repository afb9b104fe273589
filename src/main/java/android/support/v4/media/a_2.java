package android.support.v4.media;

/** The string-concatenation helper R8 outlined from the app's number pickers. */
public final class a_2 {
    private a_2() {}

    public static String c(String prefix, int value) {
        return prefix + value;
    }
}
