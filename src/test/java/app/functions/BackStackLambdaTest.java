/*
 * Checks LambdaAdapter with kind 1 applied to a back-stack entry. The wrapped navigator performs
 * the navigation, and when the destination it returns differs from the one asked for, the adapter
 * returns a new entry for it. The test's library navigator always returns the reached destination.
 * That destination's default argument must then appear in the new entry's arguments.
 */
package app.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.NavType;

import app.navigation.NavBackStackHelper;
import app.navigation.NavController;
import app.navigation.Navigator;
import app.navigation.NavigatorState;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LambdaAdapter kind 1: a navigation that lands on another destination gets a new back-stack entry for it, with its default arguments. */
@RunWith(RobolectricTestRunner.class)
public class BackStackLambdaTest {
    @Test
    public void aRedirectedNavigationGetsAnEntryForTheDestinationReached() {
        Context context = RuntimeEnvironment.getApplication();
        NavDestination asked = new NavDestination("test");
        // Two separate destinations with the same navigator name, so only object identity tells
        // them apart.
        NavDestination reached = new NavDestination("test");
        // Only the reached destination declares cups with default 250, so a 250 in the result can
        // come only from it.
        reached.addArgument("cups", new NavArgument.Builder().setType(NavType.IntType).setDefaultValue(250).build());
        androidx.navigation.Navigator<NavDestination> redirecting = new androidx.navigation.Navigator<NavDestination>() {
            @Override
            public NavDestination createDestination() {
                return new NavDestination(this);
            }

            @Override
            public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions, androidx.navigation.Navigator.Extras extras) {
                return reached;
            }
        };
        // The app's Navigator wraps the library navigator, with a state tied to a NavController
        // built on the test application.
        Navigator navigator = new Navigator(redirecting, new NavigatorState(new NavController(context, null, null)));
        // The asking entry starts in INITIALIZED and has no arguments.
        NavBackStackEntry asking = NavBackStackHelper.createEntry(context, asked, null, Lifecycle.State.INITIALIZED, null);

        // 1 is the kind under test, and the navigator and Unit.INSTANCE are the values the adapter
        // holds.
        NavBackStackEntry entry = (NavBackStackEntry) new LambdaAdapter(navigator, null, Unit.INSTANCE, 1).invoke(asking);

        assertSame(reached, entry.getDestination());
        assertEquals(250, entry.getArguments().getInt("cups"));
        // A different id shows that a new entry was created rather than the asking one being
        // returned.
        assertNotEquals(asking.getId(), entry.getId());
    }
}
