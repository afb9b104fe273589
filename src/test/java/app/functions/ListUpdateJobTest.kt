/*
 * Checks that ListUpdateJob runs a list of DataMigration steps through a DataStoreUpdater. It
 * applies each migration whose shouldMigrate accepts the current value, then calls cleanUp on
 * those that ran, and the final value lands in both the state and the file.
 */
package app.functions

import androidx.datastore.core.DataMigration
import androidx.datastore.core.Serializer
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Test

class ListUpdateJobTest {
    /**
     * Migration that turns exactly from into to, and adds from to cleaned when cleaned up.
     */
    private class Rename(val from: String, val to: String, val cleaned: MutableList<String>) : DataMigration<Any?> {
        override suspend fun shouldMigrate(currentData: Any?) = currentData == from
        override suspend fun migrate(currentData: Any?): Any? = to
        override suspend fun cleanUp() { cleaned += from }
    }

    @Test
    fun runsOnlyTheMigrationsThatApplyThenTheirCleanUps() = runBlocking {
        val file = File(Files.createTempDirectory("migrate").toFile(), "store.txt")
        val serializer = object : Serializer<Any?> {
            override val defaultValue: Any? = null
            override suspend fun readFrom(input: InputStream): Any? = input.readBytes().decodeToString()
            override suspend fun writeTo(t: Any?, output: OutputStream) = output.write(t.toString().toByteArray())
        }
        val state = Ref.ObjectRef<Any?>().apply { element = "v1" }
        val cleaned = mutableListOf<String>()
        // The first rename turns v1 into v2, the second skips because v0 does not match v2, and
        // the third turns v2 into v3.
        val job = ListUpdateJob(listOf(Rename("v1", "v2", cleaned), Rename("v0", "x", cleaned), Rename("v2", "v3", cleaned)))
        // The updater is assigned to value before run, with its own mutex, state and file.
        job.value = DataStoreUpdater(Mutex(), Ref.BooleanRef(), state, FileStoreHolder({ file }, serializer))

        job.run()

        assertEquals("v3", state.element)
        assertEquals("v3", file.readText())
        // Clean-ups ran for the first and third migrations only, in list order, and the skipped
        // one added nothing.
        assertEquals(listOf("v1", "v2"), cleaned)
    }
}
