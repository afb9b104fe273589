package app.functions

/**
 * Runs the data-store migrations in [items] through the updater held in [value].
 */
class ListUpdateJob(
    val items: List<*>,
) {

    suspend fun run() {
        // value must be assigned before run, otherwise UninitializedPropertyAccessException.
        ta.e_2.runAllSuspend(items, value)
    }

    lateinit var value: DataStoreUpdater
}
