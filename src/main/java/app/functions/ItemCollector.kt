package app.functions

import androidx.datastore.core.DataMigration

/**
 * Runs each data migration that wants to run over the data, in order, and collects the clean-up
 * of each one that ran, for after the update.
 */
class ItemCollector(
    private val migrations: List<Any?>,
    private val cleanUps: MutableList<suspend () -> Unit>,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (item in migrations) {
            @Suppress("UNCHECKED_CAST")
            val migration = item as DataMigration<Any?>
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}
