package app.functions

class DataStoreUpdater(
    val mutex: ff.a_2,
    val initializer: pe.o_2,
    val dataHolder: pe.r_2,
    val storage: FileStoreHolder
) {
    suspend fun updateData(transform: suspend Any?.() -> Any?): Any? {
        val lock = mutex as ff.d_2
        lock.d()
        try {
            check(!initializer.c) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }

            val currentState = dataHolder.c
            val updatedState = currentState.transform()
            // Only changed data is written to storage.
            if (updatedState != dataHolder.c) {
                storage.writeData(updatedState)
                // Held state changes only after writeData returns, so a failed write leaves it
                // unchanged.
                dataHolder.c = updatedState
            }
            return dataHolder.c
        } finally {
            lock.e(null)
        }
    }
}
