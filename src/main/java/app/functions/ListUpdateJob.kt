package app.functions

import app.support.LibraryDefaults

/**
 * Runs the data-store migrations in [items] through the updater held in [value].
 */
class ListUpdateJob(
    val items: List<*>,
) {

    suspend fun run() {
        // value must be assigned before run, otherwise UninitializedPropertyAccessException.
        LibraryDefaults.runAllSuspend(items, value)
    }

    lateinit var value: DataStoreUpdater
}
