package kotlinx.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass
import kotlin.reflect.KType

internal val emptyDescriptors = emptyArray<SerialDescriptor>()

internal val emptyTypes = emptyArray<KSerializer<*>>()

/**
 * ElementSetDescriptor returns its own set. Otherwise this collects getElementName(idx) for every index below
 * elementsCount, and duplicate names collapse into one entry.
 */
internal fun SerialDescriptor.toSet() : Set<String> {
    if (this is ElementSetDescriptor) return this.elementSet()

    val set = HashSet<String>(elementsCount)
    for (idx in 0 until elementsCount) set.add(getElementName(idx))
    return set
}

internal fun List<SerialDescriptor>?.toDescriptorArray(): Array<SerialDescriptor> {
    // A null or empty list yields the shared emptyDescriptors array instead of a new one.
    return this?.takeIf { it.isNotEmpty() }?.toTypedArray() ?: emptyDescriptors
}

@Suppress("UNCHECKED_CAST")
internal fun KType.getKClass(): KClass<Any> {
    val classifier = classifier
    if (classifier !is KClass<*>) error("Only KClass supported as classifier, got $classifier")
    return classifier as KClass<Any>
}
