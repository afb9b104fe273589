package viewsupport;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import app.fragments.FragmentHolder;

/**
 * Watches a fragment's view for its back-stack entry: when the view is destroyed and the entry is
 * no longer on the back stack, the entry's transition is marked complete.
 */
public final class EntryObserver implements LifecycleEventObserver {
    public final int kind;
    public final FragmentHolder owner;
    public final NavBackStackEntry entry;

    public EntryObserver(int kind, FragmentHolder owner, NavBackStackEntry entry) {
        this.kind = kind;
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && !owner.state.getBackStack().getValue().contains(entry)) {
            owner.state.markTransitionComplete(entry);
        }
    }
}
