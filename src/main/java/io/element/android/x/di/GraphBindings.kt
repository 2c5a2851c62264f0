package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DelegateFactory
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory

/**
 * The graph's own helpers for the Metro calls its code names: `provider(...)` is a scoped
 * singleton, `singleton()` an empty set, `InstanceFactory.box_impl(x)` the boxed instance.
 */
object GraphBindings {
    @Suppress("UNCHECKED_CAST")
    fun <T> provider(factory: Provider<*>): Provider<T> = DoubleCheck.provider(factory as Provider<T>)

    fun singleton(): Factory<Set<Any>> = SetFactory.empty()
}

fun <T> InstanceFactory.Companion.box_impl(value: T): InstanceFactory<T> = InstanceFactory(value)

/** The graph adds its merged factories (typed `Factory<Any?>`) to sets of `Any`. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> SetFactory.Builder<T>.addProvider(provider: Provider<out Any?>): SetFactory.Builder<T> =
    addTyped(this, provider as Provider<T>)

@Suppress("UNCHECKED_CAST")
fun <T : Any> SetFactory.Builder<T>.addCollectionProvider(provider: Provider<out Any?>): SetFactory.Builder<T> =
    addTypedCollection(this, provider as Provider<Collection<T>>)

private fun <T : Any> addTyped(builder: SetFactory.Builder<T>, provider: Provider<T>): SetFactory.Builder<T> =
    builder.addProvider(provider)

private fun <T : Any> addTypedCollection(builder: SetFactory.Builder<T>, provider: Provider<Collection<T>>): SetFactory.Builder<T> =
    builder.addCollectionProvider(provider)

/** The graph closes its one cycle with a merged factory (typed `Factory<Any?>`). */
@Suppress("UNCHECKED_CAST")
fun <T> DelegateFactory.Companion.setDelegate(delegateFactory: Provider<T>, delegate: Provider<out Any?>): Unit =
    setTypedDelegate(delegateFactory, delegate as Provider<T>)

// Kotlin resolves the call to the extension above, so the library's own setDelegate is reached by reflection.
private fun <T> setTypedDelegate(delegateFactory: Provider<T>, delegate: Provider<T>) {
    DelegateFactory.Companion::class.java.getMethod("setDelegate", Provider::class.java, Provider::class.java)
        .invoke(DelegateFactory.Companion, delegateFactory, delegate)
}
