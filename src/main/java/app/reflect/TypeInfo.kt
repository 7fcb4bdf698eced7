package app.reflect

import java.lang.reflect.Type

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Runtime type information: the class, its reflected Java type and, if known, the Kotlin type.
 */
data class TypeInfo(
    val type: KClass<*>,
    val reifiedType: Type,
    val kotlinType: KType?
)
