package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDestination;

/**
 * A navigator as the back-stack lambda (LambdaAdapter kind 1) calls it: the navigation is handed
 * on to a real androidx.navigation Navigator, and the state is that of the controller it is
 * attached to.
 */
public class Navigator {
    private final androidx.navigation.Navigator<NavDestination> navigator;
    private final NavigatorState state;

    public Navigator(androidx.navigation.Navigator<NavDestination> navigator, NavigatorState state) {
        this.navigator = navigator;
        this.state = state;
    }

    /** The destination navigated to, or null when the navigator handled it without one. */
    public NavDestination navigate(NavDestination destination, Bundle arguments, NavigatorExtras extras) {
        return navigator.navigate(destination, arguments, null, extras);
    }

    public NavigatorState getState() {
        return state;
    }
}
