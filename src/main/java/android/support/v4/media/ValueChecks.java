package android.support.v4.media;

/** A null check standing in for a member call on a value: a null value throws as that call would. */
public final class ValueChecks {
    private ValueChecks() {
    }

    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
