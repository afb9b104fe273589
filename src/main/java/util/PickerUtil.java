package util;

import java.util.List;

/** Small helpers of the wheel pickers. */
public final class PickerUtil {
    private PickerUtil() {
    }

    /** The value between min and max at the given scale (0..1), counted from base. */
    public static float interpolate(float max, float min, float scale, float base) {
        return (max - min) * scale + base;
    }

    /** The n-th item from the end (1 is the last). */
    public static Object getFromEnd(List list, int n) {
        return list.get(list.size() - n);
    }
}
