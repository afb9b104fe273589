/*
 * Maps each Kotlin built-in class to its ready-made serializer: primitives, their arrays, the
 * unsigned types and arrays, Unit and Uuid. It also adds a helper that capitalizes a string
 * without depending on the locale.
 */
package kotlinx.serialization

import kotlinx.serialization.builtins.*
import java.util.Locale
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Each class appears once as a key, so a lookup returns its one serializer or null for any class
 * not listed; the opt-ins are needed for the unsigned arrays and Uuid.
 */
@Suppress("RemoveRedundantQualifierName")
@OptIn(ExperimentalSerializationApi::class, ExperimentalUnsignedTypes::class, ExperimentalUuidApi::class)
internal val serializers = mapOf(
    String::class to String.serializer(),
    Char::class to Char.serializer(),
    CharArray::class to CharArraySerializer(),
    Double::class to Double.serializer(),
    DoubleArray::class to DoubleArraySerializer(),
    Float::class to Float.serializer(),
    FloatArray::class to FloatArraySerializer(),
    Long::class to Long.serializer(),
    LongArray::class to LongArraySerializer(),
    ULong::class to ULong.serializer(),
    ULongArray::class to ULongArraySerializer(),
    Int::class to Int.serializer(),
    IntArray::class to IntArraySerializer(),
    UInt::class to UInt.serializer(),
    UIntArray::class to UIntArraySerializer(),
    Short::class to Short.serializer(),
    ShortArray::class to ShortArraySerializer(),
    UShort::class to UShort.serializer(),
    UShortArray::class to UShortArraySerializer(),
    Byte::class to Byte.serializer(),
    ByteArray::class to ByteArraySerializer(),
    UByte::class to UByte.serializer(),
    UByteArray::class to UByteArraySerializer(),
    Boolean::class to Boolean.serializer(),
    BooleanArray::class to BooleanArraySerializer(),
    Unit::class to Unit.serializer(),
    Uuid::class to Uuid.serializer(),
)

/**
 * Only the first character changes, and only when it is lowercase; it is title-cased in
 * Locale.ROOT, so "uLong" becomes "ULong" whatever the default locale, and "Int" stays as it is.
 */
internal fun String.capitalize() =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
