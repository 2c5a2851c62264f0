package io.element.android.tests

import android.content.Context
import android.content.ContextWrapper
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

/**
 * Drives a node factory as the graph does: a holder of providers in, a node out. The holder is
 * filled the way the branch asks for it: the holder class from the failed cast of the delegate,
 * each slot from the null it is read as (helpful NPE messages name the slot and the type invoked),
 * and each provided value from the failed cast of a placeholder. A graph factory class of its own
 * (a merged `MetroFactory` with a `classId`) is tried kind by kind until its product fits.
 */
class NodeFactoryDriver(private val newFactory: (Int, Any) -> AssistedNodeFactory) {
    private class Placeholder
    private class NoHolder

    private class Slot(val owner: Any, val field: Field, val type: Class<*>) {
        var value: Any = Placeholder()
    }

    private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null)
    private val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)

    fun build(id: Int): Node {
        var delegate: Any = NoHolder()
        val slots = mutableListOf<Slot>()
        var lastInvoked: Slot? = null
        var kindSearch: Slot? = null
        fun install(slot: Slot) {
            val t = slot.type
            val v: Any = when {
                t == InstanceFactory::class.java -> InstanceFactory(slot.value)
                t.isInterface -> proxy(t) { lastInvoked = slot; slot.value }
                else -> slot.value
            }
            slot.field.set(slot.owner, v)
        }
        repeat(300) {
            lastInvoked = null
            try {
                return newFactory(id, delegate).create(BuildContext.root(null), emptyList())
            } catch (e: ClassCastException) {
                val (from, to) = castClasses(e)
                when {
                    from == NoHolder::class.java -> delegate = instantiate(to)
                    from == Placeholder::class.java -> {
                        val slot = lastInvoked?.takeIf { it.value is Placeholder }
                            ?: slots.last { it.value is Placeholder && it.type == InstanceFactory::class.java }
                        slot.value = instantiate(to)
                        install(slot)
                    }
                    kindSearch != null -> kindSearch = nextKind(kindSearch!!, slots, ::install)
                    else -> throw e
                }
            } catch (e: NullPointerException) {
                val m = Regex("Cannot invoke \"([\\w.$]+)\\.invoke\\(\\)\" because \"(.*)\" is null")
                    .find(e.message.orEmpty())
                if (m == null) {
                    kindSearch?.let { kindSearch = nextKind(it, slots, ::install); return@repeat }
                    throw e
                }
                val type = load(m.groupValues[1])
                val ownerClass = e.stackTrace.first().className
                val owner = slots.map { it.value }.lastOrNull { it.javaClass.name == ownerClass } ?: delegate
                val name = m.groupValues[2].substringAfterLast('.', "")
                val field = fields(owner.javaClass).firstOrNull { it.name == name }
                    ?: fields(owner.javaClass).first { it.get(owner) == null && !it.type.isPrimitive }
                val slot = Slot(owner, field, if (type.isAssignableFrom(field.type)) field.type else type)
                if (!slot.type.isInterface && slot.type != InstanceFactory::class.java) {
                    slot.value = instantiate(slot.type)
                    kindSearch = slot
                }
                slots += slot
                install(slot)
            } catch (e: RuntimeException) {
                kindSearch?.let { kindSearch = nextKind(it, slots, ::install); return@repeat }
                throw e
            }
        }
        error("id $id: the holder could not be filled")
    }

    /** The merged graph factory gave the wrong product: start over with its next kind. */
    private fun nextKind(slot: Slot, slots: MutableList<Slot>, install: (Slot) -> Unit): Slot {
        val kindField = fields(slot.type).first { it.type == Int::class.javaPrimitiveType }
        val next = kindField.getInt(slot.value) + 1
        check(next < 40) { "no kind of ${slot.type.name} gives what the branch casts to" }
        slots.removeAll { it.owner === slot.value }
        slot.value = instantiate(slot.type).also { kindField.setInt(it, next) }
        install(slot)
        return slot
    }

    private fun castClasses(e: ClassCastException): Pair<Class<*>, Class<*>> {
        val m = Regex("class ([\\w.$]+) cannot be cast to class ([\\w.$]+)").find(e.message.orEmpty()) ?: throw e
        return load(m.groupValues[1]) to load(m.groupValues[2])
    }

    private fun load(name: String): Class<*> = Class.forName(name, false, javaClass.classLoader)

    private fun fields(c: Class<*>): List<Field> =
        generateSequence(c) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }.toList()

    /** An instance of [c] made without running its code; its text fields get a sample value. */
    private fun instantiate(c: Class<*>): Any =
        if (c.isInterface) proxy(c) { null } else allocate.invoke(unsafe, concrete(c)).also { o ->
            fields(c).filter { it.type == String::class.java }.forEach { it.set(o, "@sample:server") }
        }

    private fun concrete(c: Class<*>): Class<*> = if (c == Context::class.java) ContextWrapper::class.java else c

    private fun proxy(c: Class<*>, invoke: () -> Any?): Any =
        Proxy.newProxyInstance(c.classLoader, arrayOf(c)) { self, method, args ->
            when (method.name) {
                "invoke" -> if (args.isNullOrEmpty()) invoke() else null
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                "toString" -> c.simpleName
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        }

    companion object {
        /** What a caller passing no context hands over (the factories' Java code can receive it). */
        @Suppress("UNCHECKED_CAST")
        fun <T> nullContext(): T = null as T
    }
}
