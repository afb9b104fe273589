/*
 * Seeds with 1 and doubles each value, giving null once the double passes 8, so 16 ends the
 * sequence at 1, 2, 4, 8.
 */
package sequences

import org.junit.Assert.assertEquals
import org.junit.Test

class SequenceIteratorTest {
    @Test
    fun yieldsFromTheSeedUntilTheNextValueIsNull() {
        val doubling = GeneratorSequence({ 1 }, { value -> (value as Int * 2).takeIf { it <= 8 } })

        assertEquals(listOf(1, 2, 4, 8), doubling.toList())
    }
}
