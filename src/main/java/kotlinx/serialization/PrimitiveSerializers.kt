package kotlinx.serialization

import java.util.Locale

/**
 * Looked up by exact KClass, so a subclass or a nullable variant is not matched here. Unsigned
 * types and their arrays have their own entries.
 */
@Suppress("RemoveRedundantQualifierName")
internal val serializers = mapOf(
    String::class to StringSerializer,
    Char::class to CharSerializer,
    CharArray::class to CharArraySerializer,
    Double::class to DoubleSerializer,
    DoubleArray::class to DoubleArraySerializer,
    Float::class to FloatSerializer,
    FloatArray::class to FloatArraySerializer,
    Long::class to LongSerializer,
    LongArray::class to LongArraySerializer,
    ULong::class to ULongSerializer,
    ULongArray::class to ULongArraySerializer,
    Int::class to IntSerializer,
    IntArray::class to IntArraySerializer,
    UInt::class to UIntSerializer,
    UIntArray::class to UIntArraySerializer,
    Short::class to ShortSerializer,
    ShortArray::class to ShortArraySerializer,
    UShort::class to UShortSerializer,
    UShortArray::class to UShortArraySerializer,
    Byte::class to ByteSerializer,
    ByteArray::class to ByteArraySerializer,
    UByte::class to UByteSerializer,
    UByteArray::class to UByteArraySerializer,
    Boolean::class to BooleanSerializer,
    BooleanArray::class to BooleanArraySerializer,
    ee.z_2::class to UnitSerializer,
    xe.a_2::class to UuidSerializer,
)

/**
 * Changes only the first character, so "uByte" becomes "UByte". Locale.ROOT keeps the result the
 * same whatever the default locale is, and titlecase differs from uppercase for some digraph
 * characters.
 */
internal fun String.capitalize() =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
