package kotlinx.serialization

/** A descriptor that keeps its element names as a ready set. */
internal interface ElementSetDescriptor {
    fun elementSet(): Set<String>
}
