/*
 * Robolectric tests for GapComposerLambda, built each time from different captured values and a
 * trailing number from 8 to 17. Each test builds one, calls invoke and checks the effect on
 * Android services, Compose state, coroutines or fakes. Work that runs later is drained either by
 * idling the main looper or by leaving runBlocking, which waits for coroutines launched in its
 * scope. Fakes record calls into local lists, so the assertions check order as well as content.
 */
package androidx.compose.runtime

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.unit.dp
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.location.LocationRequestCompat
import io.element.android.features.location.impl.common.userlocation.PlatformLocationProvider
import io.element.android.features.poll.impl.create.CreatePollEvent
import io.element.android.features.poll.impl.create.CreatePollState
import io.element.android.features.rolesandpermissions.impl.root.SelfDemoteAction
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupState
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationState
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationState.Step
import io.element.android.libraries.htmlrenderer.api.CodeBlockNode
import io.element.android.libraries.matrix.api.media.AudioInfo
import io.element.android.libraries.matrix.api.media.FileInfo
import io.element.android.libraries.matrix.api.media.GalleryItemInfo
import io.element.android.libraries.matrix.api.media.ImageInfo
import io.element.android.libraries.matrix.api.media.VideoInfo
import io.element.android.libraries.matrix.api.user.UserStatus
import io.element.android.libraries.matrix.impl.timeline.RustTimeline
import io.element.android.libraries.textcomposer.model.VoiceMessageRecorderEvent
import io.element.android.libraries.textcomposer.model.VoiceMessageState
import io.element.android.tests.showContent
import io.element.android.wysiwyg.view.inlinebg.InlineBgStyle
import io.element.android.wysiwyg.view.inlinebg.MultiLineRenderer
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.GalleryUploadParameters
import org.gallarel.rustcomponents.sdk.SendGalleryJoinHandle
import org.gallarel.rustcomponents.sdk.TimelineInterface
import org.gallarel.rustcomponents.sdk.UploadSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.gallarel.rustcomponents.sdk.AudioInfo as RustAudioInfo
import org.gallarel.rustcomponents.sdk.FileInfo as RustFileInfo
import org.gallarel.rustcomponents.sdk.GalleryItemInfo as RustGalleryItemInfo
import org.gallarel.rustcomponents.sdk.ImageInfo as RustImageInfo
import org.gallarel.rustcomponents.sdk.VideoInfo as RustVideoInfo

@RunWith(RobolectricTestRunner::class)
class GapComposerLambdaTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun locationUpdatesStopAndTheSettingsReceiverGoes() {
        val manager = context.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The listener counts fixes; a count of zero after the stop shows it was removed from the
        // manager.
        var fixes = 0
        val listener = LocationListenerCompat { fixes++ }
        // Delivery is on the main looper, which the test idles later to flush any pending fix.
        LocationManagerCompat.requestLocationUpdates(manager, LocationManager.GPS_PROVIDER, LocationRequestCompat.Builder(0).build(), listener, Looper.getMainLooper())
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = Unit
        }
        // Registered here so the stop can be checked for unregistering it.
        context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        val stop = GapComposerLambda(manager, listener, PlatformLocationProvider(context), receiver, 8)

        // With 8, invoke both removes the listener and unregisters the receiver.
        stop.invoke()
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER))
        // Runs any queued delivery before counting.
        ShadowLooper.idleMainLooper()
        assertEquals(0, fixes)
        // Matches by identity, so any registration of this exact receiver left behind would fail
        // the check.
        assertTrue(shadowOf(context).registeredReceivers.none { it.broadcastReceiver === receiver })
        // Stopping again: the receiver is no longer registered, and that is not an error.
        stop.invoke()
    }

    @Test
    fun addPollOptionSendsAddAnswerThenScrollsToAndFocusesTheNewField() {
        val events = mutableListOf<CreatePollEvent>()
        val listState = LazyListState()
        val requester = FocusRequester()
        var focused = false
        showContent {
            // Twenty 40 dp rows fill 800 dp against a 100 dp viewport, so the text field at index
            // 20 starts off screen.
            LazyColumn(Modifier.height(100.dp), state = listState) {
                items(20) { Text("answer $it", Modifier.height(40.dp)) }
                item { BasicTextField("", {}, Modifier.focusRequester(requester).onFocusChanged { focused = it.isFocused }) }
            }
        }
        // With 9, invoke sends AddAnswer at once and launches the scroll and the focus request on
        // the main dispatcher.
        GapComposerLambda(CreatePollState { events += it }, CoroutineScope(Dispatchers.Main), listState, requester, 9).invoke()
        // Checked before idling, which shows the event is sent synchronously.
        assertEquals(listOf(CreatePollEvent.AddAnswer), events)
        // Runs the launched scroll and focus request.
        ShadowLooper.idleMainLooper()
        // Index 20 is the new answer field, and it is visible only if the list scrolled to it.
        assertTrue(listState.layoutInfo.visibleItemsInfo.any { it.index == 20 })
        assertTrue(focused)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun sheetsHideThenDeliverTheChoice() {
        val chosen = mutableListOf<Any>()
        runBlocking {
            val sheet = SheetState(skipPartiallyExpanded = true, positionalThreshold = { 0f }, velocityThreshold = { 0f }, initialValue = SheetValue.Hidden)
            // With 10 and 11, invoke launches work in this runBlocking scope that hides the sheet
            // and then passes the captured choice on.
            GapComposerLambda(sheet, this, { status: UserStatus -> chosen += status }, UserStatus.Unavailable, 10).invoke()
            GapComposerLambda(sheet, this, { action: SelfDemoteAction -> chosen += action }, SelfDemoteAction.DemoteToMember, 11).invoke()
            // Still empty, because each choice is delivered by its launched coroutine and not
            // during invoke.
            assertEquals(emptyList<Any>(), chosen)
        }
        // runBlocking returned only after both launched coroutines ended, and the choices arrive
        // in launch order.
        assertEquals(listOf(UserStatus.Unavailable, SelfDemoteAction.DemoteToMember), chosen)
    }

    @Test
    fun recoveryKeyIsOnTheClipboardBeforeItIsMarkedSaved() {
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        var clipWhenSaved: String? = null
        // Reads the clipboard at the moment the saved callback runs, so the captured text shows
        // whether the copy came first.
        val state = SecureBackupSetupState { clipWhenSaved = clipboard.primaryClip?.getItemAt(0)?.text?.toString() }
        // With 12, invoke copies the key under the given label and then calls the state's saved
        // callback.
        GapComposerLambda(context, "EsTa 1234 abcd", "Recovery key", state, 12).invoke()
        assertEquals("EsTa 1234 abcd", clipWhenSaved)
        // The label becomes the clip description.
        assertEquals("Recovery key", clipboard.primaryClipDescription!!.label)
    }

    @Test
    fun verificationCancelsOrResetsByStep() {
        val calls = mutableListOf<String>()
        // Verifying should lead to cancel and Canceled to reset; the list keeps the order.
        for (step in listOf(Step.Verifying, Step.Canceled)) {
            // With 13, the same step is passed both as an argument and as the state's step.
            GapComposerLambda(step, OutgoingVerificationState(step), { calls += "cancel" }, { calls += "reset" }, 13).invoke()
        }
        assertEquals(listOf("cancel", "reset"), calls)
    }

    @Test
    fun codeBlockIsCopied() {
        var entry: ClipEntry? = null
        // A fake that keeps the last entry set, so the test can read it back directly.
        val clipboard = object : Clipboard {
            override val nativeClipboard get() = context.getSystemService(ClipboardManager::class.java)
            override suspend fun getClipEntry() = entry
            override suspend fun setClipEntry(clipEntry: ClipEntry?) {
                entry = clipEntry
            }
        }
        // Passing the runBlocking scope makes the block wait for the copy launched there, so the
        // entry is set before the assertion.
        runBlocking { GapComposerLambda(this, clipboard, "val x = 1", CodeBlockNode(), 14).invoke() }
        assertEquals("val x = 1", entry!!.clipData.getItemAt(0).text)
    }

    @Test
    fun mediaGoAsOneGalleryThroughTheRustTimeline() {
        val sent = mutableListOf<Pair<GalleryUploadParameters, List<RustGalleryItemInfo>>>()
        val handle = object : SendGalleryJoinHandle {}
        // RustTimeline wraps this fake, so the test sees exactly what reaches the timeline
        // interface.
        val timeline = RustTimeline(object : TimelineInterface {
            override fun sendGallery(params: GalleryUploadParameters, items: List<RustGalleryItemInfo>) = handle.also { sent += params to items }
        })
        // One item of each kind; only the image has a thumbnail.
        val items = arrayListOf(
            GalleryItemInfo.Image(ImageInfo(480, 640, "image/jpeg", 9000), Uri.parse("file:///m/a.jpg"), Uri.parse("file:///m/a-thumb.jpg")),
            GalleryItemInfo.Video(VideoInfo(3.seconds, 720, 1280, "video/mp4", 90000), Uri.parse("file:///m/b.mp4"), null),
            GalleryItemInfo.Audio(AudioInfo(2.seconds, 400, "audio/ogg"), Uri.parse("file:///m/c.ogg")),
            GalleryItemInfo.MediaFile(FileInfo("application/pdf", 700), Uri.parse("file:///m/d.pdf")),
        )
        // With 15, invoke sends the items as one gallery captioned Holiday and returns the fake's
        // join handle.
        assertEquals(handle, GapComposerLambda(timeline, "Holiday", null, items, 15).invoke())
        // Only the caption is set; the other upload parameters are null.
        assertEquals(GalleryUploadParameters("Holiday", null, null, null), sent.single().first)
        // Each file URI becomes its path, sizes become unsigned, Kotlin durations become java.time
        // durations and the image thumbnail goes in the last field; the added null fields stay
        // unset.
        assertEquals(listOf(
            RustGalleryItemInfo.Image(RustImageInfo(480u, 640u, "image/jpeg", 9000u), UploadSource.File("/m/a.jpg"), null, null, UploadSource.File("/m/a-thumb.jpg")),
            RustGalleryItemInfo.Video(RustVideoInfo(java.time.Duration.ofSeconds(3), 720u, 1280u, "video/mp4", 90000u), UploadSource.File("/m/b.mp4"), null, null, null),
            RustGalleryItemInfo.Audio(RustAudioInfo(java.time.Duration.ofSeconds(2), 400u, "audio/ogg"), UploadSource.File("/m/c.ogg"), null, null),
            RustGalleryItemInfo.File(RustFileInfo("application/pdf", 700u), UploadSource.File("/m/d.pdf"), null, null),
        ), sent.single().second)
        // A file without a path (an opaque URI) is refused before anything is sent.
        val noPath = arrayListOf<GalleryItemInfo>(GalleryItemInfo.MediaFile(FileInfo(null, null), Uri.parse("mailto:a@b")))
        // Fails with NullPointerException while converting the item.
        assertThrows(NullPointerException::class.java) { GapComposerLambda(timeline, "", null, noPath, 15).invoke() }
        // Still only the single gallery from the first call.
        assertEquals(1, sent.size)
    }

    @Test
    fun voiceButtonActsByState() {
        val calls = mutableListOf<Any>()
        // With 16, invoke picks one of the three callbacks according to the state.
        fun press(state: VoiceMessageState) =
            GapComposerLambda(state, { calls += "start" }, { calls += "send" }, { event: VoiceMessageRecorderEvent -> calls += event }, 16).invoke()
        // The two previews differ only in isSending.
        fun preview(isSending: Boolean) = VoiceMessageState.Preview(isSending, false, false, persistentListOf(), 0.seconds, 4.seconds, 0f)
        press(VoiceMessageState.Idle)
        press(preview(isSending = false))
        press(preview(isSending = true))
        press(VoiceMessageState.Recording(1.seconds, persistentListOf(0.5f)))
        // Idle starts, an idle preview sends, a preview already sending does nothing, and
        // recording sends Cancel.
        assertEquals(listOf("start", "send", VoiceMessageRecorderEvent.Cancel), calls)
    }

    @Test
    fun inlineRendererIsBuiltFromThreeDrawables() {
        // Three distinct drawables, so the check proves that each one lands in its own slot.
        val (left, mid, right) = listOf(Color.RED, Color.GREEN, Color.BLUE).map(::ColorDrawable)
        // Horizontal padding 4 and vertical padding 2.
        val paddings = InlineBgStyle.Builder(4, 2)
        // With 17, invoke builds a MultiLineRenderer from the builder's paddings and the three
        // drawables.
        val renderer = GapComposerLambda(paddings, left, mid, right, 17).invoke() as MultiLineRenderer
        assertEquals(listOf(4, 2, left, mid, right), listOf(renderer.horizontalPadding, renderer.verticalPadding, renderer.drawableLeft, renderer.drawableMid, renderer.drawableRight))
        // A null middle drawable is rejected through a requireNotNull-style check, hence
        // IllegalArgumentException with the standard message.
        val missing = assertThrows(IllegalArgumentException::class.java) { GapComposerLambda(paddings, left, null, right, 17).invoke() }
        assertEquals("Required value was null.", missing.message)
    }
}
