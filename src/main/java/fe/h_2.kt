package fe

/** A double-ended queue backed by a resizable array. */
typealias h_2<E> = kotlin.collections.ArrayDeque<E>
