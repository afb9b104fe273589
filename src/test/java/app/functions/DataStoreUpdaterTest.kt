/*
 * Checks that DataStoreUpdater runs a transform on the in-memory state, stores the result in that
 * state, and writes it to the store's file through the serializer. It also checks that the mutex
 * is released once the update returns.
 */
package app.functions

import androidx.datastore.core.Serializer
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DataStoreUpdaterTest {
    /**
     * Serializer that writes the value's toString as raw bytes and reads the whole file back as
     * text, with an empty string as its default.
     */
    private object TextSerializer : Serializer<Any?> {
        override val defaultValue: Any? = ""
        override suspend fun readFrom(input: InputStream): Any? = input.readBytes().decodeToString()
        override suspend fun writeTo(t: Any?, output: OutputStream) = output.write(t.toString().toByteArray())
    }

    @Test
    fun appliesTheUpdateToStateAndFile() = runBlocking {
        val file = File(Files.createTempDirectory("store").toFile(), "settings.txt")
        // The state starts at "cups=1". The transform reads the number after '=' and adds one, so
        // 1 becomes 2.
        val state = Ref.ObjectRef<Any?>().apply { element = "cups=1" }
        val mutex = Mutex()
        val updater = DataStoreUpdater(mutex, Ref.BooleanRef(), state, FileStoreHolder({ file }, TextSerializer))

        val result = updater.updateData { "cups=" + ((this as String).substringAfter('=').toInt() + 1) }

        assertEquals("cups=2", result)
        assertEquals("cups=2", state.element)
        assertEquals("cups=2", file.readText())
        // The mutex that guards the update is unlocked again after updateData returns.
        assertFalse(mutex.isLocked)
    }
}
