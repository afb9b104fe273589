package ga

/** Array helpers. */
object j0_2 {
    /** Iterates over the array's elements in order. */
    @JvmStatic
    fun z(array: Array<*>): Iterator<Any?> = array.iterator()
}
