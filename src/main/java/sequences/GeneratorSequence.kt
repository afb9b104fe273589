package sequences

/** Starts with [b]'s value and feeds each value to [c] until one is null (the stdlib generator shape). */
class GeneratorSequence(val b: () -> Any?, val c: (Any) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = SequenceIterator(this)
}
