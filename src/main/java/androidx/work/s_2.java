package androidx.work;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.navigation.NavControllerViewModel;

/** R8-merged factory lambda; the kind the files use (1) makes the navigation view model. */
public final class s_2 implements ViewModelProvider.Factory {
    public final int kind;

    public s_2(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new NavControllerViewModel();
    }
}
