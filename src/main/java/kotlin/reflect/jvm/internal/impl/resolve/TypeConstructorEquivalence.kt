package kotlin.reflect.jvm.internal.impl.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker

/**
 * Type constructors are equal when they are the same, or when they are type parameters that
 * stand for each other in the callables a and b.
 */
class TypeConstructorEquivalence(
    private val strict: Boolean,
    private val a: CallableDescriptor,
    private val b: CallableDescriptor,
) : KotlinTypeChecker.TypeConstructorEquality {
    override fun equals(first: TypeConstructor, second: TypeConstructor): Boolean {
        if (first == second) return true
        val firstParameter = first.declarationDescriptor as? TypeParameterDescriptor ?: return false
        val secondParameter = second.declarationDescriptor as? TypeParameterDescriptor ?: return false
        return TypeConstructorEqualityForOverrides.areTypeParametersEquivalent(firstParameter, secondParameter, strict) { x, y -> x == a && y == b }
    }
}

/**
 * The check for type parameters of callables outside a pair being compared: they never match.
 */
object TypeParametersEquivalentCheck : (DeclarationDescriptor, DeclarationDescriptor) -> Boolean {
    override fun invoke(first: DeclarationDescriptor, second: DeclarationDescriptor): Boolean = false
}
