package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The profile steps' shared state, scoped to the onboarding activity. saveRequested turns true
 * each time a step is shown: the step on screen stores its answer. progressFinished turns true
 * when the daily-goal step's progress reaches its end.
 */
public final class OnboardingViewModel extends ViewModel {
    public final MutableLiveData<Boolean> saveRequested = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progressFinished = new MutableLiveData<>();
}
