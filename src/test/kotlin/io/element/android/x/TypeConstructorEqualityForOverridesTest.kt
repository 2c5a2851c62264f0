/*
 * Tests TypeConstructorEqualityForOverrides on descriptors taken from Kotlin reflection's internal
 * implementation. Base and Derived supply a real override, greet, and an inherited generic method,
 * pick, which shows up on Derived as a fake override. The helpers read each descriptor through
 * reflection before passing it to the equivalence, single-source and type-constructor checks.
 */
package io.element.android.x

import kotlin.reflect.KCallable
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.TypeConstructorEqualityForOverrides
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TypeConstructorEqualityForOverridesTest {
    open class Base {
        open fun greet(): String = ""
        fun <T> pick(value: T): T = value
    }

    class Derived : Base() {
        override fun greet(): String = "hi"
    }

    /**
     * Calls getDescriptor, found by reflection on the runtime class of a reflection object, to
     * reach its internal descriptor.
     */
    private fun Any.descriptor(): Any = javaClass.getMethod("getDescriptor").invoke(this)
    private fun KClass<*>.classDescriptor() = descriptor() as ClassDescriptor
    /**
     * Takes the first member with the name; neither class overloads these names, so the match is
     * unambiguous.
     */
    private fun KClass<*>.member(name: String) = (members.first { it.name == name } as KCallable<*>).descriptor() as CallableMemberDescriptor

    @Test
    fun descriptorsAreEquivalentForOverrides() {
        val base = Base::class.classDescriptor()
        // A class descriptor is equivalent to itself, but Base is not equivalent to its subclass
        // Derived.
        assertTrue(TypeConstructorEqualityForOverrides.areEquivalent(base, Base::class.classDescriptor(), false))
        assertFalse(TypeConstructorEqualityForOverrides.areEquivalent(base, Derived::class.classDescriptor(), false))
        val greet = Derived::class.member("greet")
        assertTrue(TypeConstructorEqualityForOverrides.areEquivalent(greet, greet, false))
        // Two different members of the same class are not equivalent.
        assertFalse(TypeConstructorEqualityForOverrides.areEquivalent(Base::class.member("greet"), Base::class.member("pick"), false))
        // A fake override leads back to the declaration it overrides.
        assertEquals(CallableMemberDescriptor.Kind.FAKE_OVERRIDE, Derived::class.member("pick").kind)
        // Base's pick and Derived's fake override of it resolve to the same single source.
        assertEquals(TypeConstructorEqualityForOverrides.singleSource(Base::class.member("pick")),
            TypeConstructorEqualityForOverrides.singleSource(Derived::class.member("pick")))
        assertTrue(TypeConstructorEqualityForOverrides.equals(base.typeConstructor, base.typeConstructor))
    }
}
