package sequences

import java.util.NoSuchElementException

class SequenceIterator(
    val sequence: GeneratorSequence
) : Iterator<Any?> {

    var value: Any? = null

    // -2: nothing computed yet, -1: next value pending, 0: finished, 1: value ready
    var state = -2

    /**
     * The first call seeds from getInitialValue and later calls feed the previous value to
     * getNextValue. A null result ends the sequence for good.
     */
    fun computeNext() {
        value = when (state) {
            -2 -> sequence.getInitialValue()
            else -> sequence.getNextValue(value!!)
        }
        state = if (value == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): Any? {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = value
        // Forces the next hasNext or next call to compute a fresh value instead of returning this
        // one again.
        state = -1
        return result
    }
}
