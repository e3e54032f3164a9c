/*
 * Extension helpers on the library's polymorphic serializer look up the subtype serializer, by
 * class name when decoding or by value when encoding. Instead of returning null, they throw the
 * library's not-registered error, and the suppressions permit calls to these internal functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered

fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicDecoder(decoder: CompositeDecoder, klassName: String?): DeserializationStrategy<T> {
    return findPolymorphicSerializerOrNull(decoder, klassName) ?: throwSubtypeNotRegistered(klassName, baseClass)
}

/**
 * value::class gives the runtime subtype named in the error.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicEncoder(encoder: Encoder, value: T): SerializationStrategy<T> {
    return findPolymorphicSerializerOrNull(encoder, value) ?: throwSubtypeNotRegistered(value::class, baseClass)
}
