package io.element.android.appnav.root

import dev.zacsweers.metro.internal.Factory

class RootPresenter {
    /** The binding factory whose product a node factory casts and passes on. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            /** The graph builds this binding with its dependencies, the kind last. */
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    0 -> RootPresenter(deps[0], deps[1], deps[2]).also { it.analyticsService = deps[3]; it.sdkMetadata = deps[4] }
                    // The date formatter over its five formatters.
                    2 -> io.element.android.libraries.dateformatter.impl.DefaultDateFormatter(deps.copyOf(deps.size - 1).toList())
                    // The full-screen-intent permissions presenter (the graph types it as this merged presenter class): the SDK
                    // level, the intent provider, build meta, the notification manager and the preferences data store factory.
                    3 -> io.element.android.features.poll.impl.create.CreatePollPresenter(deps[0], deps[1], deps[2], deps[3], deps[4])
                    // Kind-less, told apart by its last dependency (the joined room): the poll history presenter over the
                    // session scope, the send-response and end-poll actions, the poll items factory and the room.
                    is dev.zacsweers.metro.internal.InstanceFactory<*> ->
                        io.element.android.features.poll.impl.create.CreatePollPresenter(deps[0], deps[1], deps[2], deps[3], deps[4])
                    else -> throw IllegalArgumentException("RootPresenter has no binding of kind ${deps.last()}")
                }
            }
        }
    }

    // As a binding's product (a merged class): the three objects it is built with.
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    // As the root presenter (kind 0; first..third are the crash and rageshake detection presenters and the app error state service).
    @JvmField var analyticsService: Any? = null
    @JvmField var sdkMetadata: Any? = null

    constructor()

    constructor(first: Any?, second: Any?, third: Any?) {
        this.first = first
        this.second = second
        this.third = third
    }

    // Built with a fourth object and the kind that picks it.
    @JvmField var fourth: Any? = null
    @JvmField var kind: Int = -1

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : this(first, second, third) {
        this.fourth = fourth
        this.kind = kind
    }

    // As the lock-screen settings presenter (RootNavStateFlowFactory kind 1): the scope it works in.
    @JvmField var coroutineScope: Any? = null
}
