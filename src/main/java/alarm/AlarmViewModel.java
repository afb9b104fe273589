package alarm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Has no state of its own beyond what x0_2 provides.
 */
public final class AlarmViewModel extends ViewModel {

    public AlarmViewModel() {
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
    }
}
