package app.navigation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import app.functions.DeferredAction

/**
 * The navigation controller with the fields the nav host's set-up (DeferredAction kind 4) reads and
 * writes. The real androidx.navigation.NavController does the navigating; the state the host
 * restores into these fields is handed to it when the graph is set ([setGraphWithState]).
 */
open class HostedNavController(context: Context) : NavController(context) {
    /** The host whose lifecycle the controller follows; set here, it is handed to the controller. */
    var host: LifecycleOwner? = null
        set(value) {
            field = value
            if (value != null) setLifecycleOwner(value)
        }

    /** Forgets the host once its lifecycle is destroyed. */
    @JvmField
    val hostObserver: LifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) host = null
    }

    /** The holder of the controller's view-model store; set here, its store is handed on. */
    var viewModelHolder: ViewModelStoreHolder? = null
        set(value) {
            field = value
            if (value != null) setViewModelStore(value.store)
        }

    /** The back stack as it stands. */
    val backStack: List<NavBackStackEntry>
        get() = currentBackStack.value

    /** Restored navigator states, back stack, saved stacks by id, their destination ids, deep-link flag. */
    @JvmField var navigatorState: Bundle? = null
    @JvmField var backStackState: Array<Parcelable>? = null
    @JvmField val backStackStates: MutableMap<String, ArrayDeque<Parcelable>> = LinkedHashMap()
    @JvmField val backStackMap: MutableMap<Int, String> = LinkedHashMap()
    @JvmField var deepLinkHandled: Boolean = false

    /** The graph inflater, made on first use (DeferredAction kind 3). */
    @JvmField
    val lazyInflater: Lazy<Any?> = lazy(DeferredAction(this, 3))

    /** Sets the graph, after handing the controller whatever state was restored into the fields. */
    fun setGraphWithState(graph: NavGraph, startDestinationArgs: Bundle?) {
        pendingState()?.let { restoreState(it) }
        navigatorState = null
        backStackState = null
        backStackStates.clear()
        backStackMap.clear()
        deepLinkHandled = false
        setGraph(graph, startDestinationArgs)
    }

    private fun pendingState(): Bundle? {
        if (navigatorState == null && backStackState == null && backStackStates.isEmpty() && backStackMap.isEmpty() && !deepLinkHandled) return null
        val state = Bundle()
        navigatorState?.let { state.putBundle("android-support-nav:controller:navigatorState", it) }
        backStackState?.let { state.putParcelableArray("android-support-nav:controller:backStack", it) }
        if (backStackMap.isNotEmpty()) {
            state.putIntArray("android-support-nav:controller:backStackDestIds", backStackMap.keys.toIntArray())
            state.putStringArrayList("android-support-nav:controller:backStackIds", ArrayList(backStackMap.values))
        }
        if (backStackStates.isNotEmpty()) {
            state.putStringArrayList("android-support-nav:controller:backStackStates", ArrayList(backStackStates.keys))
            for ((id, states) in backStackStates) {
                state.putParcelableArray("android-support-nav:controller:backStackStates:$id", states.toTypedArray())
            }
        }
        state.putBoolean("android-support-nav:controller:deepLinkHandled", deepLinkHandled)
        return state
    }
}

/** The controller a nav host makes for itself. */
class NavHostController(context: Context) : HostedNavController(context)

/**
 * Kept in the host's view-model store: owns the store the controller keeps its per-entry view
 * models in, so they outlive configuration changes and are cleared with the host.
 */
class ViewModelStoreHolder : ViewModel() {
    val store = ViewModelStore()

    override fun onCleared() {
        store.clear()
    }

    companion object {
        /** Makes the holder. */
        @JvmField
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelStoreHolder() as T
        }
    }
}
