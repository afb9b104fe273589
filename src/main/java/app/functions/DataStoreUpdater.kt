/*
 * Serializes updates to shared data behind a mutex: each call transforms the current value and
 * writes it to storage only when it changed. Calls are rejected once the shared initializer flag
 * is set.
 */
package app.functions

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

class DataStoreUpdater(
    val mutex: Mutex,
    val initializer: Ref.BooleanRef,
    val dataHolder: Ref.ObjectRef<Any?>,
    val storage: FileStoreHolder
) {
    suspend fun updateData(transform: suspend Any?.() -> Any?): Any? {
        mutex.lock()
        try {
            check(!initializer.element) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }

            val currentState = dataHolder.element
            val updatedState = currentState.transform()
            // Only changed data is written to storage.
            if (updatedState != dataHolder.element) {
                // Storage is written first, so if writeData throws, the held value stays
                // unchanged.
                storage.writeData(updatedState)
                dataHolder.element = updatedState
            }
            return dataHolder.element
        } finally {
            mutex.unlock(null)
        }
    }
}
