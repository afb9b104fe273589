package alarm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Has no state of its own beyond what ViewModel provides.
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
