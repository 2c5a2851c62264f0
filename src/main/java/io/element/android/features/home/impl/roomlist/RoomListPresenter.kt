package io.element.android.features.home.impl.roomlist

import androidx.compose.runtime.Composable
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.architecture.Presenter

/** Presents the home screen's room list. */
class RoomListPresenter(
    /** What it presents the list from (client, room-list source, filters, search, analytics, ...), in the graph's order. */
    @JvmField val deps: List<Any?> = emptyList(),
) : Presenter<RoomListState> {
    @Composable
    override fun present(): RoomListState = RoomListState()

    /** A merged binding factory: the graph builds it with its dependencies, the kind last. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                // Built kind-less with its sixteen dependencies: the room list's presenter.
                if (deps.size == 16) RoomListPresenter(deps.toList()) else throw IllegalArgumentException("RoomListPresenter has no binding for these dependencies")
            }
        }
    }
}
