package kotlinx.serialization

import app.functions.DeferredAction
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A serial descriptor together with the descriptors of its type parameters
 * ([typeParameterDescriptors]); its hash code takes both in and is worked out once
 * (DeferredAction's default kind).
 */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class ParameterizedDescriptor(private val original: SerialDescriptor, @JvmField val typeParameterDescriptors: Array<SerialDescriptor>) : SerialDescriptor by original {
    private val hash = lazy(DeferredAction(this, 23))

    override fun hashCode(): Int = hash.value as Int
}
