/*
 * Builds navigation back-stack entries with a fresh random id each.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavViewModelStoreProvider;

import java.util.UUID;

/** Makes back-stack entries through androidx.navigation's own factory, each with a new id. */
public final class NavBackStackHelper {
    private NavBackStackHelper() {
    }

    public static NavBackStackEntry createEntry(Context context, NavDestination destination, Bundle arguments,
            Lifecycle.State hostLifecycleState, NavViewModelStoreProvider viewModelStoreProvider) {
        // The random UUID makes each entry's id distinct. The trailing null gives the entry no
        // saved state, so it starts fresh.
        return NavBackStackEntry.Companion.create(context, destination, arguments, hostLifecycleState,
                viewModelStoreProvider, UUID.randomUUID().toString(), null);
    }
}
