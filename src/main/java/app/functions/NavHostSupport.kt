package app.functions

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import app.dialogs.AddTemplateDialog
import app.template.Template
import java.util.WeakHashMap

// The library members DeferredAction calls by their short names, handed to the real ones.

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

fun Lifecycle.b(observer: LifecycleObserver) = removeObserver(observer)

/** Takes (once) the state saved under [key] by the last instance. */
fun SavedStateRegistry.a(key: String): Bundle? = consumeRestoredStateForKey(key)

fun SavedStateRegistry.c(key: String, provider: SavedStateRegistry.SavedStateProvider) =
    registerSavedStateProvider(key, provider)

fun NavigatorProvider.a(navigator: Navigator<out NavDestination>) = addNavigator(navigator)

private val graphIds = WeakHashMap<NavHostFragment, Int>()

/** The graph id of a nav host as its set-up knows it (0: none). */
var NavHostFragment.e: Int
    get() = graphIds[this] ?: 0
    set(value) {
        graphIds[this] = value
    }

/** What the add-template dialog hands the chosen template to. */
var AddTemplateDialog.listener: Function1<Template, Unit>?
    get() = onTemplateChosen
    set(value) {
        onTemplateChosen = value
    }
