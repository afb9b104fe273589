package app.util;

/** Hash step shared by value classes: adds a string's hash to the running value, then multiplies. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static int mix(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
