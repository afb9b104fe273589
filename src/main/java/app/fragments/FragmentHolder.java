package app.fragments;

import androidx.navigation.NavigatorState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The fragment navigator's own part (Navigation keeps it private): the fragment operations still
 * pending, the factory of each entry's view observer and the navigator's state.
 */
public final class FragmentHolder {
    public final ArrayList pendingTags = new ArrayList();
    public final Function1 observerFactory;
    public final NavigatorState state;

    public FragmentHolder(Function1 observerFactory, NavigatorState state) {
        this.observerFactory = observerFactory;
        this.state = state;
    }
}
