package io.element.android.features.roomdetails.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.services.analytics.api.AnalyticsService

/** A screen node; LabsNodeAssistedFactory.Impl id 22 builds it. */
class RoomDetailsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: RoomDetailsPresenter.Factory.Impl,
    room: BaseRoom,
    analyticsService: AnalyticsService,
    leaveRoomRenderer: InternalLeaveRoomRenderer
) : Node(buildContext, plugins = plugins) {
    /** A holder of the providers a node factory reads; the cast at each read fixes what a slot yields. */
    class MetroFactory {
        constructor(vararg deps: Any?) {
            // Built as a node factory, its slots take the dependencies in their declared order.
            if (deps.size == 4) {
                presenterFactory = deps[0] as? Provider<*>
                room = deps[1] as? Provider<*>
                analyticsService = deps[2] as? Provider<*>
                leaveRoomRenderer = deps[3] as? Provider<*>
            }
        }

        @JvmField var presenterFactory: Provider<*>? = null
        @JvmField var room: Provider<*>? = null
        @JvmField var analyticsService: Provider<*>? = null
        @JvmField var leaveRoomRenderer: Provider<*>? = null
    }
}
