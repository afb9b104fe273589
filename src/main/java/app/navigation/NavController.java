package app.navigation;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** The parts of a navigation controller that back-stack entries are made from. */
public class NavController {
    public final Context context;
    /** Keeps each entry's view model store; null until the host gives one. */
    public NavControllerViewModel viewModel;
    private final LifecycleOwner host;

    public NavController(Context context, LifecycleOwner host, NavControllerViewModel viewModel) {
        this.context = context;
        this.host = host;
        this.viewModel = viewModel;
    }

    /** The host's lifecycle state, which new entries start in; INITIALIZED without a host. */
    public Lifecycle.State getLifecycleState() {
        return host == null ? Lifecycle.State.INITIALIZED : host.getLifecycle().getCurrentState();
    }
}
