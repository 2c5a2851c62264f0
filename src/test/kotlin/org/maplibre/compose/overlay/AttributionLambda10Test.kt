/*
 * Robolectric tests for several AttributionLambda10 branches, each picked by the id passed as the
 * last argument. One test drives a bottom-sheet drag through the lambda. Another runs the
 * flick-to-dismiss effects in a composition of its own that is advanced frame by frame, so each
 * gesture's effect runs before the next gesture is set. The rest render composable branches with
 * showCompiled and compare the texts they show.
 */
package org.maplibre.compose.overlay

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.ExpandableBottomSheetLayoutState
import io.element.android.libraries.designsystem.components.ExpandableBottomSheetLayoutState.Position
import io.element.android.libraries.matrix.ui.media.contentvalidation.ContentValidationValue
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.impl.model.MediaItem
import io.element.android.libraries.roomselect.impl.RoomSelectMode
import io.element.android.libraries.roomselect.impl.RoomSelectState
import io.element.android.libraries.textcomposer.model.VoiceMessageState
import io.element.android.tests.showCompiled
import io.element.android.tests.texts
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.saket.telephoto.flick.RealFlickToDismissState
import me.saket.telephoto.flick.RealFlickToDismissState.GestureState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class AttributionLambda10Test {
    @Test
    fun `a sheet drag moves the height against the delta, clamped to the bounds, and sets the position`() {
        val sheet = ExpandableBottomSheetLayoutState()
        val height = mutableIntStateOf(500)
        // Built with the sheet, a minimum height of 100, the current height and a maximum of 800,
        // so heights are clamped to between 100 and 800.
        val drag = AttributionLambda10(sheet, mutableIntStateOf(100), height, mutableIntStateOf(800), 3)

        // A drag of 30.4 takes 500 down to 470, since a positive delta lowers the height, and the
        // sheet becomes DRAGGING.
        drag(null, 30.4f)
        assertEquals(470 to Position.DRAGGING, height.intValue to sheet.internalPosition)
        // 470 plus 1000 would be 1470; it is clamped to 800, and reaching the top bound sets
        // EXPANDED.
        drag(null, -1000f)
        assertEquals(800 to Position.EXPANDED, height.intValue to sheet.internalPosition)
        // 800 minus 1000 would be -200; it is clamped to 100, and reaching the bottom bound sets
        // COLLAPSED.
        drag(null, 1000f)
        assertEquals(100 to Position.COLLAPSED, height.intValue to sheet.internalPosition)
    }

    @Test
    fun `the viewer's flick effects follow the gesture`() {
        val calls = mutableListOf<Any>()
        val onDismissing: suspend (Duration) -> Unit = { calls += it }
        val onDismissed: suspend () -> Unit = { calls += "dismissed" }
        val state = RealFlickToDismissState()
        // A composition of its own, driven frame by frame: the window's frame dispatch is shared
        // by every test in the sandbox.
        val clock = BroadcastFrameClock()
        val recomposer = Recomposer(clock + Dispatchers.Unconfined)
        CoroutineScope(clock + Dispatchers.Unconfined).launch { recomposer.runRecomposeAndApplyChanges() }
        // The effects emit no nodes, so an applier that ignores every node operation is all the
        // composition needs.
        val composition = Composition(object : AbstractApplier<Unit>(Unit) {
            override fun insertTopDown(index: Int, instance: Unit) = Unit
            override fun insertBottomUp(index: Int, instance: Unit) = Unit
            override fun remove(index: Int, count: Int) = Unit
            override fun move(from: Int, to: Int, count: Int) = Unit
            override fun onClear() = Unit
        }, recomposer)
        val effects = AttributionLambda10(state, onDismissing, { dragging: Boolean -> calls += dragging }, onDismissed, 13)
        // Invoked as a restartable composable, with the current composer and no changed flags.
        composition.setContent { effects(currentComposer, 0) }
        for (gesture in listOf(GestureState.Dragging.INSTANCE, GestureState.Idle.INSTANCE, GestureState.Dismissing(300.milliseconds), GestureState.Dismissed.INSTANCE)) {
            // For each gesture: set it, publish the snapshot change, and send a frame so that the
            // recomposer runs the effect before the next gesture is set.
            state.gestureState = gesture
            Snapshot.sendApplyNotifications()
            clock.sendFrame(0)
        }
        // Dragging reports true, Idle false, Dismissing passes its 300 ms duration on, and
        // Dismissed calls the dismissed callback.
        assertEquals(listOf(true, false, 300.milliseconds, "dismissed"), calls)
        // Cancelling the recomposer ends the loop launched above.
        recomposer.cancel()
    }

    @Test
    fun `the room picker's bar is titled by its mode`() {
        fun title(mode: RoomSelectMode) =
            showCompiled(AttributionLambda10(RoomSelectState(mode, emptyList()), {}, mutableStateOf(false), { _: Any? -> }, 16)).texts()

        // The Forward mode is titled "Forward message" and the Share mode "Send to".
        assertEquals(listOf("Forward message"), title(RoomSelectMode.Forward))
        assertEquals(listOf("Send to"), title(RoomSelectMode.Share))
    }

    @Test
    fun `the composer's voice message shows by its state`() {
        fun shown(state: VoiceMessageState) =
            showCompiled(AttributionLambda10(state, {}, {}, { _: Any? -> }, 17)).texts()

        // When the preview is not playing it shows the 42 s value, and when it is playing it shows
        // the 3 s value.
        val preview = VoiceMessageState.Preview(false, false, false, persistentListOf(0.5f), 3.seconds, 42.seconds, 0f)
        assertEquals(listOf("0:42"), shown(preview))
        assertEquals(listOf("0:03"), shown(preview.copy(isPlaying = true)))
        // A recording shows its elapsed time as minutes and zero-padded seconds: 65 s is "1:05".
        assertEquals(listOf("1:05"), shown(VoiceMessageState.Recording(65.seconds, persistentListOf(0.1f))))
        // Idle shows no text at all.
        assertEquals(emptyList<String>(), shown(VoiceMessageState.Idle))
    }

    @Test
    fun `restart lambdas render the app's composables`() {
        // Id 1 renders the three session strings in the order given.
        val session = AttributionLambda10("Pixel 9", "DEVICEID", "Signed in today", Modifier, 1)
        assertEquals(listOf("Pixel 9", "DEVICEID", "Signed in today"), showCompiled(session).texts())

        val audio = MediaItem.Audio(MediaInfo("talk.ogg", "audio/ogg", "1.2 MB"))
        // A checked (not Loading) item: the spinner of a Loading one animates without end, which
        // the test looper would run forever.
        val item = AttributionLambda10(audio, object : ContentValidationValue {}, {}, {}, 8)
        assertEquals(listOf("talk.ogg", "1.2 MB"), showCompiled(item).texts())
    }
}
