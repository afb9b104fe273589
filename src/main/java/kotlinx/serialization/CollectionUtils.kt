package kotlinx.serialization

import kotlin.reflect.KClass
import kotlin.reflect.KType

internal val emptyDescriptors = emptyArray<if_.g_2>()

internal val emptyTypes = emptyArray<hf.b_2<*>>()

/**
 * ElementSetDescriptor returns its own set. Otherwise this collects e(idx) for every index below
 * d(), and duplicate names collapse into one entry.
 */
internal fun if_.g_2.toSet() : Set<String> {
    if (this is ElementSetDescriptor) return this.elementSet()

    val set = HashSet<String>(d())
    for (idx in 0 until d()) set.add(e(idx))
    return set
}

internal fun List<if_.g_2>?.toDescriptorArray(): Array<if_.g_2> {
    // A null or empty list yields the shared emptyDescriptors array instead of a new one.
    return this?.takeIf { it.isNotEmpty() }?.toTypedArray() ?: emptyDescriptors
}

@Suppress("UNCHECKED_CAST")
internal fun KType.getKClass(): KClass<Any?> {
    val classifier = classifier
    if (classifier !is KClass<*>) error("Only KClass supported as classifier, got $classifier")
    return classifier as KClass<Any?>
}
