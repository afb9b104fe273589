package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import app.functions.graphId

/**
 * The nav host's saved-state providers, chosen by [kind]: 3 saves the controller's state, 4 the
 * host's graph id (nothing when it has none).
 */
class NavHostStateProvider(private val owner: Any?, private val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = when (kind) {
        3 -> (owner as NavController).saveState() ?: Bundle.EMPTY
        else -> {
            val graphId = (owner as NavHostFragment).graphId
            if (graphId != 0) Bundle().apply { putInt("android-support-nav:fragment:graphId", graphId) } else Bundle.EMPTY
        }
    }
}
