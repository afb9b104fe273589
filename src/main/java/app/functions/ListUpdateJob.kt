package app.functions

/**
 * Runs [UpdateRunner.instance] over [items] with the updater held in [value].
 */
class ListUpdateJob(
    val items: List<*>,
) {

    suspend fun run() {
        // value must be assigned before run, otherwise UninitializedPropertyAccessException.
        ta.e_2.i(UpdateRunner.instance, items, value)
    }

    lateinit var value: DataStoreUpdater
}
