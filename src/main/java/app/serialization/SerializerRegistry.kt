/*
 * Caches kotlinx.serialization serializers per class, keeping separate caches for nullable and
 * non-nullable forms and for generic types keyed by their type arguments. Non-generic lookups use
 * the class's own serializer and fall back to a PolymorphicSerializer for interfaces. Generic
 * lookups first resolve a serializer for each type argument against an empty module, then build
 * the class's parametrized serializer from them. The caller picks the cache through the nullable
 * flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ParametrizedSerializerCache
import kotlinx.serialization.internal.SerializerCache
import kotlinx.serialization.internal.createCache
import kotlinx.serialization.internal.createParametrizedCache
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlin.reflect.KClass
import kotlin.reflect.KType

object SerializerRegistry {

    /**
     * The factory lambda runs when the cache is asked for a class, and a null result means no
     * serializer could be found.
     */
    private val nonGenericFactory: SerializerCache<Any> = createCache {
        it.findNonGenericSerializer()
    }

    private val nonGenericNullableFactory: SerializerCache<Any?> = createCache {
        it.findNonGenericSerializerNullable()
    }

    private val genericFactory: ParametrizedSerializerCache<Any> = createParametrizedCache { kClass, types ->
        createGenericSerializer(kClass, types)
    }

    private val genericNullableFactory: ParametrizedSerializerCache<Any?> = createParametrizedCache { kClass, types ->
        createGenericNullableSerializer(kClass, types)
    }

    private fun createGenericSerializer(kClass: KClass<Any>, types: List<KType>): KSerializer<Any>? {
        // The true flag tells the library to fail on an argument type it cannot serialize instead
        // of returning null for it.
        val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
        // The lambda supplies the first type argument's classifier, which is used only when kClass
        // is an array; for Box<Int>, the Int serializer is passed in and Box's parametrized
        // serializer is built from it.
        return kClass.parametrizedSerializerOrNull(serializers) { types[0].classifier } as KSerializer<Any>?
    }

    private fun createGenericNullableSerializer(kClass: KClass<Any>, types: List<KType>): KSerializer<Any?>? {
        val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
        // The nullable wrapper is applied after construction, so a class with no parametrized
        // serializer still yields null, not a wrapper.
        val nullableSerializer = (kClass.parametrizedSerializerOrNull(serializers)
            { types[0].classifier } as KSerializer<Any>?)
            ?.nullable
        return nullableSerializer
    }

    private fun KClass<*>.findNonGenericSerializer(): KSerializer<Any>? {
        // A class's own serializer wins, and only interfaces fall back to PolymorphicSerializer,
        // so an abstract class without a serializer gives null.
        return (serializerOrNull()
            ?: this.takeIf { it.isInterface() }?.let { PolymorphicSerializer(it) }) as KSerializer<Any>?
    }

    private fun KClass<*>.findNonGenericSerializerNullable(): KSerializer<Any?>? {
        return ((serializerOrNull()
            ?: this.takeIf { it.isInterface() }?.let { PolymorphicSerializer(it) }) as KSerializer<Any>?)?.nullable
    }

    /**
     * For example, nullable = true returns the wrapped serializer that also encodes and decodes
     * null values.
     */
    fun serializerOrNull(kClass: KClass<Any>, nullable: Boolean): KSerializer<*>? {
        return if (nullable)
            nonGenericNullableFactory.get(kClass)
        else
            nonGenericFactory.get(kClass)
    }

    /**
     * The parametrized caches return a Result, so errors raised while building, such as from the
     * true flag above, come back as a failure value.
     */
    fun genericSerializerOrNull(kClass: KClass<Any>, types: List<KType>, nullable: Boolean): Result<KSerializer<*>?> {
        return if (nullable)
            genericNullableFactory.get(kClass, types)
        else
            genericFactory.get(kClass, types)
    }
}
