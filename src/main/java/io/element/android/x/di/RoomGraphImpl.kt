/*
 * Holds the bindings of one room, built as fields when the graph is constructed. Most fields are
 * memoized providers, which build their value on the first invoke and return that same instance
 * afterwards. A value is therefore shared by everything that reads this room graph, while another
 * RoomGraphImpl gets its own instances. The media player reaches the app context and the Matrix
 * client through sessionGraphImpl. create hands this graph to a new space-flow graph.
 */
package io.element.android.x.di

import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.memoize
import dev.zacsweers.metro.provider
import dev.zacsweers.metro.providerOf
import io.element.android.appnav.intent.IntentResolver
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
import io.element.android.features.messages.impl.messagecomposer.DefaultMessageComposerContext
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.messages.impl.timeline.protection.TimelineProtectionPresenter
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.scanner.RustContentScanner
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaGalleryDataSource
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser

/**
 * The graph of one joined room of a session: the room's own bindings (one instance each per
 * room), read by the space flow's graph, which this room graph creates for a space's room list.
 */
internal class RoomGraphImpl(
    internal val sessionGraphImpl: SessionGraphImpl,
    internal val joinedRoomInstance: JoinedRustRoom?,
    internal val baseRoomInstance: BaseRoom,
) : SpaceFlowGraph.Factory {
    /**
     * Memoized, so the cache binding below and any other reader share one scanner per room.
     */
    internal val providesContentScannerServiceProvider = provider { RustContentScanner() }.memoize()
    /**
     * Takes the memoized scanner provider, so the cache and other readers get the same scanner
     * instance. The 3 selects the branch that the shared factory builds.
     */
    internal val defaultEventContentValidationCacheProvider = DefaultMigrationStore.MetroFactory(providesContentScannerServiceProvider, 3).memoize()
    internal val providesKnockRequestsServiceProvider = provider { KnockRequestsService() }.memoize()
    internal val defaultPinnedEventsTimelineProvider = provider { DefaultPinnedEventsTimelineProvider() }.memoize()
    /**
     * Created on first use and then reused, so every reader in this room shares one timeline
     * controller.
     */
    internal val timelineControllerProvider = provider { TimelineController() }.memoize()
    internal val defaultHtmlConverterProvider = provider { DefaultHtmlConverterProvider() }.memoize()
    internal val roomMemberProfilesCacheProvider = provider { RoomMemberProfilesCache() }.memoize()
    internal val roomNamesCacheProvider = provider { RoomNamesCache() }.memoize()
    internal val spaceSelectionStateHolderProvider = provider { SpaceSelectionStateHolder() }.memoize()

    // The room's media player: a player and the audio focus over the app's context, playing in the
    // session's scope.
    internal val defaultMediaPlayerProvider = IntentResolver.MetroFactory(
        VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 22),
        DefaultAudioFocus.MetroFactory(InstanceFactory(sessionGraphImpl.appGraphImpl.contextInstance), 0),
        VideoCompressor.MetroFactory(InstanceFactory(sessionGraphImpl.matrixClientInstance), 14),
        8,
    ).memoize()

    // The presenter factories of the timeline items and of the media items, by item type: no item
    // type binds one in this graph.
    internal val timelineItemPresenterFactoriesProvider = DefaultMigrationStore.MetroFactory(providerOf(emptyMap<Any, Any>()), 15)
    /**
     * Unlike the fields around it, this one has no memoize. Each read runs branch 17 again over
     * the same empty map.
     */
    internal val mediaItemPresenterFactoriesProvider = DefaultOAuthUrlParser.MetroFactory(providerOf(emptyMap<Any, Any>()), 17)

    /**
     * The composer context is built lazily and kept for the life of this room graph.
     */
    internal val defaultMessageComposerContextProvider = provider { DefaultMessageComposerContext() }.memoize()
    internal val timelineMediaGalleryDataSourceProvider = provider { TimelineMediaGalleryDataSource() }.memoize()
    /**
     * Like the other memoized fields, this one is created at most once per room graph, and only
     * when it is first read.
     */
    internal val timelineProtectionPresenterProvider = provider { TimelineProtectionPresenter() }.memoize()

    /**
     * Every call builds a new space-flow graph, without caching. That graph reads this room
     * graph's bindings through the passed reference.
     */
    override fun create(spaceRoomList: RustSpaceRoomList): SpaceFlowGraph = SpaceFlowGraphImpl(this, spaceRoomList)
}
