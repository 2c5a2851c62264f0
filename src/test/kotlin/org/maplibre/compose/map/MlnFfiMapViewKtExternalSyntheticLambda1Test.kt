/*
 * Plain JVM tests, run without Robolectric, for branches of
 * MlnFfiMapViewKtExternalSyntheticLambda1 whose effects land on ordinary objects: sets, drag
 * scopes, lists, state holders and recorded player calls. Each test builds the branch with a class
 * id and two captured values, invokes it once with an argument, and checks what changed. Players
 * are proxies that log every call, so the tests can check both the order of calls and their
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.maplibre.compose.map

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.bumble.appyx.core.navigation.NavElement
import com.bumble.appyx.core.navigation.NavKey
import com.bumble.appyx.core.navigation.Operation
import io.element.android.emojibasebindings.Emoji
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.libraries.core.AppServices
import io.element.android.libraries.designsystem.swipe.SwipeableActionsState
import io.element.android.libraries.matrix.impl.spaces.SpaceRoomMapper
import io.element.android.libraries.matrix.ui.model.SelectRoomInfo
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerEvent
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPageData
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerState
import io.element.android.libraries.mediaviewer.impl.local.audio.`MediaAudioViewKt$ExoPlayerMediaAudioView$playerListener$1$1`
import java.lang.reflect.Proxy
import org.gallarel.rustcomponents.sdk.SpaceFilter
import org.gallarel.rustcomponents.sdk.SpaceFilterUpdate
import org.gallarel.rustcomponents.sdk.SpaceListUpdate
import org.gallarel.rustcomponents.sdk.SpaceRoom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The branches that need no Android device, run as callers build them: (classId, first, second)(arg). */
class MlnFfiMapViewKtExternalSyntheticLambda1Test {
    private fun run(classId: Int, first: Any?, second: Any?, arg: Any? = null) =
        MlnFfiMapViewKtExternalSyntheticLambda1(classId, first, second).invoke(arg)

    /** An ExoPlayer that records its calls and answers isPlaying with [playing]. */
    private fun player(calls: MutableList<List<Any?>>, playing: Boolean = false) =
        Proxy.newProxyInstance(ExoPlayer::class.java.classLoader, arrayOf(ExoPlayer::class.java)) { _, method, args ->
            calls += listOf(method.name) + (args?.toList() ?: emptyList())
            if (method.name == "isPlaying") playing else null
        } as ExoPlayer

    @Test
    fun navElementLeavesTheShownSetOnDispose() {
        val element = NavElement(NavKey("a"), 1, 1, Operation.Noop())
        val other = NavElement(NavKey("b"), 1, 1, Operation.Noop())
        val shown = mutableSetOf(element, other)
        (run(2, element, shown) as DisposableEffectResult).dispose()
        assertEquals(setOf(other), shown)
    }

    @Test
    fun swipeDragsOnlyTheRemainder() {
        val drags = mutableListOf<Float>()
        val scope = object : DragScope { override fun dragBy(pixels: Float) { drags += pixels } }
        val state = SwipeableActionsState().apply { offsetState.floatValue = 100f }
        // The offset is 100 and the target is 120, so the branch drags by the 20 pixels still
        // missing, not by the full 120.
        run(4, scope, state, Animatable(120f))
        assertEquals(listOf(20f), drags)
    }

    @Test
    fun pickersPassThePickedItem() {
        val picked = mutableListOf<Any>()
        // Branches 5 and 21 each hand the picked item to the captured callback unchanged.
        run(5, { emoji: Emoji -> picked += emoji }, Emoji("👍"))
        run(21, { room: SelectRoomInfo -> picked += room }, SelectRoomInfo("!r:x", "Room"))
        assertEquals(listOf(Emoji("👍"), SelectRoomInfo("!r:x", "Room")), picked)
    }

    @Test
    fun spaceListDiffsApplyInOrder() {
        val (a, b, c) = listOf("a", "b", "c").map { SpaceRoom("!$it:x", it) }
        val list = mutableListOf<Any?>()
        // Append gives [a, b], Insert at 0 gives [c, a, b], Truncate to 2 gives [c, a]; each room
        // is stored mapped through SpaceRoomMapper.
        run(6, listOf(SpaceListUpdate.Append(listOf(a, b)), SpaceListUpdate.Insert(0u, c), SpaceListUpdate.Truncate(2u)), null, list)
        assertEquals(listOf(c, a).map(SpaceRoomMapper::map), list)
        // Reset replaces the whole list, whatever it held before.
        run(6, listOf(SpaceListUpdate.Reset(listOf(b))), null, list)
        assertEquals(listOf(SpaceRoomMapper.map(b)), list)
        // PopBack on an empty list throws rather than doing nothing.
        assertThrows(IndexOutOfBoundsException::class.java) { run(6, listOf(SpaceListUpdate.PopBack), null, mutableListOf<Any?>()) }
    }

    @Test
    fun spaceFilterDiffsApplyThroughTheMapper() {
        val mapper = AppServices(7)
        val (a, b, c) = listOf("a", "b", "c").map { SpaceFilter(SpaceRoom("!$it:x", it), 1u, listOf("!in-$it:x")) }
        val list = mutableListOf<Any?>()
        val updates = listOf(SpaceFilterUpdate.Append(listOf(a, b)), SpaceFilterUpdate.Insert(0u, c), SpaceFilterUpdate.Truncate(2u))
        // The same diffs as above produce [c, a], with each filter mapped through the mapper the
        // repository holds.
        run(7, updates, PollRepository(mapper), list)
        assertEquals(listOf(mapper.map(c), mapper.map(a)), list)
    }

    @Test
    fun playerViewsListenUntilDisposed() {
        val calls = mutableListOf<List<Any?>>()
        val listener = object : Player.Listener {}
        val audioListener = `MediaAudioViewKt$ExoPlayerMediaAudioView$playerListener$1$1`(
            mutableStateOf(MediaPlayerControllerState(isVisible = true, progressInMillis = 0)),
        )
        (run(11, player(calls), audioListener) as DisposableEffectResult).dispose()
        val video = run(15, player(calls), listener) as DisposableEffectResult
        video.dispose()
        // The audio branch only adds and removes its listener; the video branch also calls prepare
        // after adding its listener and before removing it.
        assertEquals(listOf(
            listOf("addListener", audioListener), listOf("removeListener", audioListener),
            listOf("addListener", listener), listOf("prepare"), listOf("removeListener", listener),
        ), calls)
    }

    @Test
    fun seekShowsTheNewPositionAndKeepsPlaying() {
        val state = mutableStateOf(MediaPlayerControllerState(isVisible = true, progressInMillis = 0))
        val paused = mutableListOf<List<Any?>>()
        // 1534.9 ms is cut to 1534, not rounded; a paused player is asked isPlaying, then told to
        // play, then to seek.
        run(13, player(paused), state, 1534.9f)
        assertEquals(1534L, state.value.progressInMillis)
        assertEquals(listOf(listOf("isPlaying"), listOf("play"), listOf("seekTo", 1534L)), paused)
        val playing = mutableListOf<List<Any?>>()
        // A player that is already playing is only told to seek, with no call to play.
        run(13, player(playing, playing = true), state, 10f)
        assertEquals(listOf(listOf("isPlaying"), listOf("seekTo", 10L)), playing)
    }

    @Test
    fun tapsAreCountedAndToggleTheControls() {
        val taps = mutableIntStateOf(0)
        val state = mutableStateOf(MediaPlayerControllerState(isVisible = true, progressInMillis = 5))
        // Each tap adds one to the count and flips isVisible, while progress stays at 5.
        run(14, taps, state)
        assertEquals(1, taps.intValue)
        assertEquals(MediaPlayerControllerState(isVisible = false, progressInMillis = 5), state.value)
        run(14, taps, state)
        assertEquals(true, state.value.isVisible)
    }

    @Test
    fun pageVisibilityLoadsOrCancelsItsMedia() {
        val events = mutableListOf<MediaViewerEvent>()
        val data = MediaViewerPageData.MediaViewerData("\$e")
        val state = MediaViewerState { events += it }
        // Becoming visible asks to load the page's media, and becoming hidden cancels it, in that
        // order.
        run(17, state, data, true)
        run(17, state, data, false)
        assertEquals(listOf(MediaViewerEvent.LoadMedia(data), MediaViewerEvent.CancelLoadingMedia(data)), events)
    }
}
