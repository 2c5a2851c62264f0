/*
 * Decides whether two declaration descriptors stand for the same declaration when overrides are
 * compared, choosing the test by the kind of both descriptors. Classes compare by type
 * constructor, type parameters by owner and position, callables by name, expect flag, owner and
 * mutual overridability, and package fragments by fully-qualified name; any other pairing falls
 * back to equals. areEquivalent and areTypeParametersEquivalent call each other through the
 * descriptors' containing declarations, and singleSource supplies the tie-break that strict mode
 * uses for callables sharing one container. The object keeps no state.
 */
package kotlin.reflect.jvm.internal.impl.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleAwareClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

object TypeConstructorEqualityForOverrides : KotlinTypeChecker.TypeConstructorEquality {
    // Follows members of kind 2 through their single overridden descriptor; null if there isn't exactly one.
    @JvmStatic
    fun singleSource(callableDescriptor: CallableDescriptor): SourceElement? {
        var descriptor: CallableDescriptor = callableDescriptor
        while (descriptor is CallableMemberDescriptor && descriptor.kind == CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
            // singleOrNull yields null both when there is no overridden descriptor and when there
            // are several, so a fake override inheriting from two supertypes ends the walk with
            // null.
            val overriddenSpecificallyDescriptor = descriptor.overriddenDescriptors.singleOrNull() as CallableMemberDescriptor?
            if (overriddenSpecificallyDescriptor == null) {
                return null
            }
            descriptor = overriddenSpecificallyDescriptor
        }
        // Reached once the descriptor is no longer a fake override; for example, a fake override
        // of a member declared in one supertype returns that declared member's source.
        val source = descriptor.source
        return source
    }

    /**
     * Null arguments skip every typed branch and reach the final equality check, so two nulls are
     * equivalent and a null paired with a descriptor is not.
     */
    fun areEquivalent(first: DeclarationDescriptor?, second: DeclarationDescriptor?, strict: Boolean): Boolean {
        if (first is ModuleAwareClassDescriptor && second is ModuleAwareClassDescriptor) {
            return ((first as ModuleAwareClassDescriptor).typeConstructor == (second as ModuleAwareClassDescriptor).typeConstructor)
        } else if (first is TypeParameterDescriptor && second is TypeParameterDescriptor) {
            // The passed check is the comparison used when a type parameter's owner is itself a
            // callable member.
            return areTypeParametersEquivalent(first as TypeParameterDescriptor, second as TypeParameterDescriptor, strict, TypeParametersEquivalentCheck)
        } else if (first is CallableDescriptor && second is CallableDescriptor) {
            if ((first == second)) {
                return true
            }
            // Names must match; if both are members, their isExpect flags must match; the
            // containers must differ, or in strict mode be equal with equal single sources;
            // neither may be local or owned by a callable member; and the containers must be
            // equivalent by recursion.
            if ((((first as CallableDescriptor).name == (second as CallableDescriptor).name) && (first !is MemberDescriptor || second !is MemberDescriptor || (first as MemberDescriptor).isExpect == (second as MemberDescriptor).isExpect) && (!(((first as CallableDescriptor).containingDeclaration == (second as CallableDescriptor).containingDeclaration)) || (strict && (singleSource(first) == singleSource(second)))) && !DescriptorUtils.isLocal(first as CallableDescriptor) && !DescriptorUtils.isLocal(second as CallableDescriptor)) && !((first as CallableDescriptor).containingDeclaration is CallableMemberDescriptor) && !((second as CallableDescriptor).containingDeclaration is CallableMemberDescriptor) && areEquivalent((first as CallableDescriptor).containingDeclaration, (second as CallableDescriptor).containingDeclaration, strict)) {
                // The overridability checker is built around the two descriptors and the strict
                // flag, so the parameter and type comparisons it performs follow the same rules as
                // this object.
                val overridingUtil = OverridingUtil.create(KotlinTypeRefiner.Default.INSTANCE, TypeConstructorEquivalence(strict, first as CallableDescriptor, second as CallableDescriptor))
                // Both descriptors have to be overridable by each other
                if ((overridingUtil.isOverridableBy(first as CallableDescriptor, second as CallableDescriptor, null, true).result == OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE) && (overridingUtil.isOverridableBy(second as CallableDescriptor, first as CallableDescriptor, null, true).result == OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE)) {
                    return true
                }
            }
        } else if (first is PackageFragmentDescriptor && second is PackageFragmentDescriptor) {
            // Both fragments are cast to PackageFragmentDescriptorImpl, so another implementation
            // throws ClassCastException; fragments with equal fully-qualified names count as
            // equivalent even when they are distinct objects.
            return ((first as PackageFragmentDescriptorImpl).fqName == (second as PackageFragmentDescriptorImpl).fqName)
        }
        // Also reached by callables that fail the checks above and by pairs of unlike kinds, which
        // are then equivalent only if they are equal.
        return (first == second)
    }

    override
    fun equals(a: TypeConstructor, b: TypeConstructor): Boolean {
        // Type constructors are compared with plain equality, with no extra matching.
        return (a == b)
    }

    fun areTypeParametersEquivalent(a: TypeParameterDescriptor, b: TypeParameterDescriptor, strict: Boolean, equivalentCheck: (DeclarationDescriptor, DeclarationDescriptor) -> Boolean): Boolean {
        if ((a == b)) {
            return true
        }
        // Owners that are equal but are different parameters give false; otherwise the owners must
        // be equivalent, recursively for non-callables or through equivalentCheck, and the
        // positions must match, so index 0 against index 1 gives false.
        return ((!((a.containingDeclaration == b.containingDeclaration)) && (if ((a.containingDeclaration !is CallableMemberDescriptor) && (b.containingDeclaration !is CallableMemberDescriptor)) areEquivalent(a.containingDeclaration, b.containingDeclaration, strict) else equivalentCheck.invoke(a.containingDeclaration, b.containingDeclaration)) && (a.index == b.index)))
    }
}
