package app.functions

import androidx.datastore.core.DataMigration

/**
 * The data-store update that runs each [migrations] entry that asks for it over the data, and
 * collects each one's clean-up in [cleanUps] for after the update.
 */
@Suppress("UNCHECKED_CAST")
fun ItemCollector(migrations: List<Any?>, cleanUps: ArrayList<suspend () -> Unit>): suspend Any?.() -> Any? = {
    var data = this
    for (migration in migrations as List<DataMigration<Any?>>) {
        if (migration.shouldMigrate(data)) {
            cleanUps.add { migration.cleanUp() }
            data = migration.migrate(data)
        }
    }
    data
}
