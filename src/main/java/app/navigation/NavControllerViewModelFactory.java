package app.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** The factory of the navigation view model; the kind the files use is 1. */
public final class NavControllerViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public NavControllerViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new NavControllerViewModel();
    }
}
