package sequences

/**
 * Starts with [getInitialValue]'s value and feeds each value to [getNextValue] until one is null
 * (the stdlib generator shape).
 */
class GeneratorSequence(val getInitialValue: () -> Any?, val getNextValue: (Any) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = SequenceIterator(this)
}
