package app.functions

import androidx.navigation.fragment.NavHostFragment
import java.util.WeakHashMap

private val graphIds = WeakHashMap<NavHostFragment, Int>()

/** The graph id of a nav host as its set-up knows it (0: none). */
var NavHostFragment.graphId: Int
    get() = graphIds[this] ?: 0
    set(value) {
        graphIds[this] = value
    }
