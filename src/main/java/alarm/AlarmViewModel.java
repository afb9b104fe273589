package alarm;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.x0_2;

/**
 * Has no state of its own beyond what x0_2 provides.
 */
public final class AlarmViewModel extends x0_2 {

    public AlarmViewModel() {
        new c0_2();
        new c0_2();
        new c0_2();
        new c0_2();
        new c0_2();
    }
}
