package io.element.android.features.invitepeople.impl

/**
 * Keeps the ids of the users whose invites were sent.
 */
class DefaultInvitePeoplePresenter {
    val sentInvites = mutableListOf<String>()

    interface Factory {
        class Impl : Factory {
            /** The graph's dependencies for this presenter, in the order it passes them. */
            @JvmField var deps: Array<out Any?> = emptyArray()

            constructor(vararg deps: Any?) {
                this.deps = deps
            }
        }
    }

    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        constructor(vararg deps: Any?) {
            // Built as a node factory, its slots take the dependencies in their declared order.
            if (deps.size == 5) {
                matrixClient = deps[0] as? dev.zacsweers.metro.Provider<*>
                userRepository = deps[1] as? dev.zacsweers.metro.Provider<*>
                coroutineDispatchers = deps[2] as? dev.zacsweers.metro.Provider<*>
                sessionCoroutineScope = deps[3] as? dev.zacsweers.metro.Provider<*>
                appErrorStateService = deps[4] as? dev.zacsweers.metro.Provider<*>
            }
        }

        @JvmField var matrixClient: dev.zacsweers.metro.Provider<*>? = null
        @JvmField var userRepository: dev.zacsweers.metro.Provider<*>? = null
        @JvmField var coroutineDispatchers: dev.zacsweers.metro.Provider<*>? = null
        @JvmField var sessionCoroutineScope: dev.zacsweers.metro.Provider<*>? = null
        @JvmField var appErrorStateService: dev.zacsweers.metro.Provider<*>? = null
    }
}
