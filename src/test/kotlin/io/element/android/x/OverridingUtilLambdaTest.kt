/*
 * Tests OverridingUtilLambda, which holds an integer selector and captured arguments and, when
 * invoked, chooses its action by the selector. Selectors 1, 7, 8 and 21 send events into screen
 * states' sinks, which record them into one list in call order. Selector 11 hands a room to a
 * plain lambda. Selectors 2 and 13 adapt list items for keyed or indexed callbacks. Selector 15
 * removes a window-focus listener from its view.
 */
package io.element.android.x

import io.element.android.features.poll.impl.create.PollFormStateLambda1
import io.element.android.features.preferences.impl.labs.LabsEvent
import io.element.android.features.preferences.impl.labs.LabsState
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesEvent
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesState
import io.element.android.features.space.impl.root.SpaceViewLambda25
import io.element.android.libraries.featureflag.ui.model.FeatureUiModel
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.ui.model.SelectRoomInfo
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.impl.details.MediaBottomSheetState
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryEvent
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryState
import io.element.android.libraries.core.OverridingUtilLambda
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class OverridingUtilLambdaTest {
    @Test
    fun eventsReachTheirScreens() {
        // Every state built below records its events here, and the full list is compared once at
        // the end.
        val events = mutableListOf<Any>()
        val feature = FeatureUiModel("threads", "Threads", false)
        // Selector 1 takes the labs state and a feature and sends ToggleFeature for that feature;
        // the invoke argument is not needed, so it is null.
        OverridingUtilLambda(1, LabsState(listOf(feature)) { events += it }, feature).invoke(null)
        val spaces = ManageAuthorizedSpacesState(emptySet()) { events += it }
        // Selector 7 takes a SpaceRoom and toggles it by its id, while selector 8 takes the id
        // string itself; both end as ToggleSpace events.
        OverridingUtilLambda(7, spaces, SpaceRoom("!s:x", "Space")).invoke(null)
        OverridingUtilLambda(8, spaces, "!t:x").invoke(null)
        val details = MediaBottomSheetState.Details(MediaInfo("a.png", "image/png"), MediaSource("mxc://x/thumb"))
        // Selector 21 joins the invoke argument, the event id, with the captured details, so
        // ConfirmDelete carries that id plus the details' media info and thumbnail source. The
        // backslash only escapes the dollar sign in Kotlin.
        OverridingUtilLambda(21, MediaGalleryState { events += it }, details).invoke(EventId("\$e"))
        assertEquals(listOf(
            LabsEvent.ToggleFeature(feature),
            ManageAuthorizedSpacesEvent.ToggleSpace("!s:x"),
            ManageAuthorizedSpacesEvent.ToggleSpace("!t:x"),
            MediaGalleryEvent.ConfirmDelete("\$e", details.mediaInfo, details.thumbnailSource),
        ), events)
        val selected = mutableListOf<SelectRoomInfo?>()
        // Selector 11 passes the captured SelectRoomInfo to the given lambda unchanged.
        OverridingUtilLambda(11, { room: SelectRoomInfo? -> selected += room }, SelectRoomInfo("!r:x", null)).invoke(null)
        assertEquals(listOf(SelectRoomInfo("!r:x", null)), selected)
    }

    @Test
    fun listAdaptersPassTheItemAtTheIndex() {
        val answers = listOf("yes", "no")
        val key = object : PollFormStateLambda1 { override fun invoke(item: Any?) = "answer:$item" }
        // Selector 2 treats the invoke argument as an index into the list: index 1 picks "no", and
        // the key callback turns it into "answer:no".
        assertEquals("answer:no", OverridingUtilLambda(2, key, answers).invoke(1))
        val indexed = object : SpaceViewLambda25 { override fun invoke(index: Int, item: Any?) = "$index:$item" }
        // Selector 13 passes both the index and its item: index 0 gives "0:yes".
        assertEquals("0:yes", OverridingUtilLambda(13, indexed, answers).invoke(0))
    }

    @Test
    fun focusListenerIsTakenOffItsView() {
        val view = View(RuntimeEnvironment.getApplication())
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            suspendCancellableCoroutine { continuation ->
                val listener = ViewWindowFocusListener(view, continuation)
                view.viewTreeObserver.addOnWindowFocusChangeListener(listener)
                // Selector 15 takes the listener off the view's tree observer, so the focus
                // dispatch below no longer reaches it and the continuation is never resumed.
                OverridingUtilLambda(15, view, listener).invoke(null)
            }
        }
        ReflectionHelpers.callInstanceMethod<Unit>(
            view.viewTreeObserver, "dispatchOnWindowFocusChange", ClassParameter.from(Boolean::class.javaPrimitiveType, true),
        )
        // The job is still suspended, which shows the listener was removed before focus arrived.
        assertFalse(job.isCompleted)
        // Cancelling ends the suspended coroutine so it does not outlive the test.
        job.cancel()
    }
}
