package y6;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's bar data (MPAndroidChart is not served), under the name the code uses. */
public final class a_2 {
    public final List<b_2> sets = new ArrayList<>();
    /** Bar width in x units. */
    public float j = 0.85f;

    public a_2(b_2... dataSets) {
        for (b_2 set : dataSets) {
            if (set != null) {
                sets.add(set);
            }
        }
    }
}
