package l1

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
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import app.functions.DeferredAction

/** A saved back-stack entry state, as the controller's saved state holds it. */
typealias l_2 = Parcelable

/**
 * The navigation controller under the field names the nav host's set-up (DeferredAction kind 4)
 * reads and writes. The real androidx.navigation.NavController does the navigating; the state the
 * host restores into these fields is handed to it when the graph is set ([n]).
 */
open class v_2(context: Context) : NavController(context) {
    /** The context the controller was made with. */
    @JvmField
    val a: Context = context

    /** The navigators the controller navigates with. */
    val u: NavigatorProvider
        get() = navigatorProvider

    /** The host whose lifecycle the controller follows; set here, it is handed to the controller. */
    var n: LifecycleOwner? = null
        set(value) {
            field = value
            if (value != null) setLifecycleOwner(value)
        }

    /** Forgets the host once its lifecycle is destroyed. */
    @JvmField
    val r: LifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) n = null
    }

    /** The holder of the controller's view-model store; set here, its store is handed on. */
    var o: w_2? = null
        set(value) {
            field = value
            if (value != null) setViewModelStore(value.store)
        }

    /** The back stack as it stands. */
    val g: List<NavBackStackEntry>
        get() = currentBackStack.value

    /** Restored navigator states, back stack, saved stacks by id, their destination ids, deep-link flag. */
    @JvmField var d: Bundle? = null
    @JvmField var e: Array<Parcelable>? = null
    @JvmField val m: MutableMap<String, ArrayDeque<l_2>> = LinkedHashMap()
    @JvmField val l: MutableMap<Int, String> = LinkedHashMap()
    @JvmField var f: Boolean = false

    /** The graph inflater, made on first use (DeferredAction kind 3). */
    @JvmField
    val B: Lazy<Any?> = lazy(DeferredAction(this, 3))

    /** Sets the graph, after handing the controller whatever state was restored into the fields. */
    fun n(graph: NavGraph, startDestinationArgs: Bundle?) {
        pendingState()?.let { restoreState(it) }
        d = null
        e = null
        m.clear()
        l.clear()
        f = false
        setGraph(graph, startDestinationArgs)
    }

    private fun pendingState(): Bundle? {
        if (d == null && e == null && m.isEmpty() && l.isEmpty() && !f) return null
        val state = Bundle()
        d?.let { state.putBundle("android-support-nav:controller:navigatorState", it) }
        e?.let { state.putParcelableArray("android-support-nav:controller:backStack", it) }
        if (l.isNotEmpty()) {
            state.putIntArray("android-support-nav:controller:backStackDestIds", l.keys.toIntArray())
            state.putStringArrayList("android-support-nav:controller:backStackIds", ArrayList(l.values))
        }
        if (m.isNotEmpty()) {
            state.putStringArrayList("android-support-nav:controller:backStackStates", ArrayList(m.keys))
            for ((id, states) in m) {
                state.putParcelableArray("android-support-nav:controller:backStackStates:$id", states.toTypedArray())
            }
        }
        state.putBoolean("android-support-nav:controller:deepLinkHandled", f)
        return state
    }
}

/** The controller a nav host makes for itself. */
class g0_2(context: Context) : v_2(context)

/** Inflates navigation graphs from XML resources. */
class h0_2(context: Context, navigatorProvider: NavigatorProvider) {
    private val inflater = NavInflater(context, navigatorProvider)

    fun b(graphResId: Int): NavGraph = inflater.inflate(graphResId)
}

/**
 * Kept in the host's view-model store: owns the store the controller keeps its per-entry view
 * models in, so they outlive configuration changes and are cleared with the host.
 */
class w_2 : ViewModel() {
    val store = ViewModelStore()

    override fun onCleared() {
        store.clear()
    }

    companion object {
        /** Makes the holder. */
        @JvmField
        val e: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = w_2() as T
        }
    }
}
