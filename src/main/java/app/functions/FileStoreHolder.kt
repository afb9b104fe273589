package app.functions

import androidx.datastore.core.Serializer
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The file behind a single-process data store (DataStore's store, held in one class): it
 * makes its file once and writes each new value through the serializer.
 */
class FileStoreHolder(val produceFile: () -> File, val serializer: Serializer<Any?>) {

    // Made once, and registered as active on the way (DeferredAction kind 0): a second store on the same file is refused.
    private val file: File by lazy { DeferredAction(this, 0).invoke() as File }

    /** The latest state the store reports to its readers, such as the failure that ended it. */
    @JvmField
    val errors = MutableStateFlow<Any?>(null)

    fun file(): File = file

    /** Writes to a scratch file first and renames it over the real one, so a failed write keeps the old data. */
    suspend fun writeData(newData: Any?) {
        val file = file()
        file.parentFile?.mkdirs()
        val scratchFile = File(file.absolutePath + ".tmp")
        FileOutputStream(scratchFile).use { stream ->
            serializer.writeTo(newData, SinkOutputStream(stream))
            stream.fd.sync()
        }
        if (!scratchFile.renameTo(file)) {
            throw IOException("Unable to rename $scratchFile. This likely means that there are multiple instances of DataStore for this file.")
        }
    }

    companion object {
        @JvmField
        val activeFilesLock = Any()

        @JvmField
        val activeFiles = mutableSetOf<String>()
    }
}
