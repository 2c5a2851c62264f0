/*
 * Robolectric tests that drive MlnFfiMapViewKtExternalSyntheticLambda1 the way callers build it: a
 * class id picks the branch, two captured values travel with it, and one argument is passed to
 * invoke. Each test sets up real Android or Compose objects (lifecycles, layouts, lazy lists,
 * content resolvers, SQLite, configuration, accessibility, editors, players, handlers) and checks
 * the effect that branch has on them. Where a branch returns a DisposableEffectResult, the test
 * also disposes it and checks that later changes no longer reach the observed state. The
 * file-level suppression lets the tests reach members that Kotlin visibility would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.maplibre.compose.map

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.accessibility.AccessibilityManager
import android.os.Handler
import android.os.Looper
import io.sentry.`Scopes$$ExternalSyntheticLambda0`
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.robolectric.shadows.ShadowLooper
import android.view.ViewGroup
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import org.robolectric.RuntimeEnvironment
import app.cash.sqldelight.TransactionWithoutReturn
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.build
import io.element.android.appnav.RootFlowNode
import io.element.android.features.location.impl.show.ShowLocationPresenter
import io.element.android.libraries.matrix.ui.model.SelectRoomInfo
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.datasource.MediaGalleryDataSource
import io.element.android.libraries.mediaviewer.impl.local.AndroidLocalMediaActions
import io.element.android.libraries.push.impl.db.PushDatabase
import io.element.android.libraries.push.impl.db.PushRequest
import io.element.android.libraries.push.impl.history.DefaultPushHistoryService
import io.element.android.libraries.roomselect.impl.RoomSelectMode
import io.element.android.libraries.roomselect.impl.RoomSelectState
import io.element.android.tests.showContent
import kotlinx.collections.immutable.persistentListOf
import io.element.android.wysiwyg.EditorEditText
import io.element.android.wysiwyg.EditorTextWatcher
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.database.sqlite.SQLiteDatabase

/** The branches that need the Android device, run as callers build them: (classId, first, second)(arg). */
@RunWith(RobolectricTestRunner::class)
class MlnFfiMapViewKtExternalSyntheticLambda1AndroidTest {
    /**
     * The Robolectric application, shared by the tests that need a content resolver, a system
     * service or a view context.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A fresh instance is built for every call, so no state carries over from one branch run to
     * the next; the untyped result is cast by callers to what the branch returns, such as
     * DisposableEffectResult, PlayerView or PreviewView.
     */
    private fun run(classId: Int, first: Any?, second: Any?, arg: Any? = null) =
        MlnFfiMapViewKtExternalSyntheticLambda1(classId, first, second).invoke(arg)

    /** Lays out a 48 dp high top and a bottom through the placement branch; returns (top height, bottom y). */
    private fun stack(withTop: Boolean): Pair<Int, Float> {
        // Both start at -1 so that, if onGloballyPositioned never fires, the callers' checks fail
        // instead of passing on a zero.
        var topHeight = -1
        var bottomY = -1f
        showContent {
            Layout(content = {
                Box(Modifier.size(20.dp, 48.dp).onGloballyPositioned { topHeight = it.size.height })
                Box(Modifier.size(20.dp, 10.dp).onGloballyPositioned { bottomY = it.positionInParent().y })
            }) { measurables, constraints ->
                val (top, bottom) = measurables.map { it.measure(constraints) }
                // Branch 3 gets the placement scope as its argument; takeIf hands it a null top
                // when withTop is false, which is the case where the bottom must be placed at y 0.
                layout(100, 100) { run(3, top.takeIf { withTop }, bottom, this) }
            }
        }
        // Both values are in pixels, so the caller can compare the bottom's y directly with the
        // top's measured height.
        return topHeight to bottomY
    }

    @Test
    fun hostedNodeFollowsItsHostUntilDisposed() {
        val host = Node(BuildContext.root(null)).build()
        // createUnsafe skips the main-thread check, and the host node is the registry's owner; the
        // node under test will follow this registry rather than its own parent.
        val registry = LifecycleRegistry.createUnsafe(host)
        registry.currentState = Lifecycle.State.RESUMED
        val node = Node(BuildContext.root(null)).build()
        // Branch 1 takes the host registry and a state that holds the node to keep in step with
        // it.
        val effect = run(1, registry, mutableStateOf(node)) as DisposableEffectResult
        // The node takes the host's state as soon as the effect starts, before any later change.
        assertEquals(Lifecycle.State.RESUMED, node.lifecycle.currentState)
        registry.currentState = Lifecycle.State.CREATED
        assertEquals(Lifecycle.State.CREATED, node.lifecycle.currentState)
        effect.dispose()
        registry.currentState = Lifecycle.State.RESUMED
        // After dispose, the host moving back to RESUMED no longer reaches the node, so it stays
        // at CREATED.
        assertEquals(Lifecycle.State.CREATED, node.lifecycle.currentState)
    }

    @Test
    fun bottomIsPlacedBelowTheTop() {
        val (topHeight, bottomY) = stack(withTop = true)
        assertTrue(topHeight > 0)
        // The bottom's y equals the top's height: it sits directly below the top with no gap.
        assertEquals(topHeight.toFloat(), bottomY)
        assertEquals(0f, stack(withTop = false).second)
    }

    @Test
    fun roomListComposesTheHeaderThenTheRoomsByKey() {
        // The middle room has a null name, to check that such rooms still get an item.
        val rooms = persistentListOf(SelectRoomInfo("!a:x", "A"), SelectRoomInfo("!b:x", null), SelectRoomInfo("!c:x", "C"))
        val list = LazyListState()
        // Branch 20 adds its items to the LazyListScope passed as the argument.
        showContent { LazyColumn(state = list) { run(20, rooms, RoomSelectState(RoomSelectMode.Forward, emptyList()), this) } }
        val items = list.layoutInfo.visibleItemsInfo
        // The first visible item is the header, skipped by drop(1); after it come the rooms, keyed
        // by room id in their input order.
        assertEquals(listOf("!a:x", "!b:x", "!c:x"), items.drop(1).map { it.key })
        // Index 2 of the visible items is the second room, the one whose name is null.
        assertNull(items[2].contentType)
    }

    @Test
    fun saveResultSavesThePendingMediaOnlyWhenAllowed() {
        val resolver = context.contentResolver
        val source = Uri.parse("content://files/photo")
        // The source URI is given readable bytes so that a save can copy them.
        shadowOf(resolver).registerInputStream(source, ByteArrayInputStream("jpeg".toByteArray()))
        val actions = AndroidLocalMediaActions(context)
        // Unconfined runs any launched work right away on this thread, so the checks right after
        // each run already see its result.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val media = LocalMedia(source, "image/jpeg", "photo.jpg")
        actions.pendingMedia = media
        // A cancelled result still clears the pending media but inserts nothing.
        run(8, actions, scope, ActivityResult(Activity.RESULT_CANCELED, null))
        assertNull(actions.pendingMedia)
        assertTrue(shadowOf(resolver).insertStatements.isEmpty())
        actions.pendingMedia = media
        // An OK result clears the pending media and inserts exactly one row, named after the
        // LocalMedia's file name.
        run(8, actions, scope, ActivityResult(Activity.RESULT_OK, null))
        assertNull(actions.pendingMedia)
        assertEquals("photo.jpg", shadowOf(resolver).insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }

    @Test
    fun mediaIsCopiedIntoDownloadsUnderTheGivenName() {
        val resolver = context.contentResolver
        val source = Uri.parse("content://files/photo")
        shadowOf(resolver).registerInputStream(source, ByteArrayInputStream("jpeg".toByteArray()))
        // The URI the test expects the insert to return; the output stream registered for it
        // captures what the branch writes.
        val target = Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1")
        val saved = ByteArrayOutputStream()
        shadowOf(resolver).registerOutputStream(target, saved)
        // Branch 10 gets the resolver and the media as captured values and the new display name as
        // its argument, and returns the URI it wrote to.
        assertEquals(target, run(10, resolver, LocalMedia(source, "image/jpeg", "photo.jpg"), "copy.jpg"))
        val insert = shadowOf(resolver).insertStatements.single()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("copy.jpg", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The copied bytes match the source exactly.
        assertEquals("jpeg", saved.toString())
    }

    @Test
    fun mediaEffectsBindAndReleaseOnDispose() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val actions = AndroidLocalMediaActions(context)
        // Branch 9 binds the activity to the actions while the effect lives, and dispose clears it
        // again.
        val bound = run(9, actions, activity) as DisposableEffectResult
        assertSame(activity, actions.activityContext)
        bound.dispose()
        assertNull(actions.activityContext)
        var loads = 0
        val source = MediaGalleryDataSource { loads++ }
        // Branch 16 starts the data source once, which triggers exactly one load; disposing the
        // result stops it.
        val started = run(16, ShowLocationPresenter(RootFlowNode.MetroFactory(source)), CoroutineScope(Dispatchers.Unconfined))
        assertTrue(source.isStarted)
        assertEquals(1, loads)
        (started as DisposableEffectResult).dispose()
        assertFalse(source.isStarted)
    }

    @Test
    fun pushRequestsAreInsertedAndAnEmptyListInsertsNothing() {
        // A null path gives an in-memory database, so no rows outlive the test.
        val db = SQLiteDatabase.create(null)
        val service = DefaultPushHistoryService(PushDatabase(db))
        val transaction = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransactionWithoutReturn::class.java)) { _, _, _ -> null }
        // The second request has a null event id and null optional fields, which must be stored as
        // nulls.
        val requests = arrayListOf(PushRequest(1, "fcm", "\$a", "!r", "s"), PushRequest(2, "fcm", null, null, null))
        run(18, requests, service, transaction)
        // An empty list must add no rows: the query below still finds just the two from the first
        // call.
        run(18, arrayListOf<PushRequest>(), service, transaction)
        // Ordering by pushDate fixes the row order whatever order SQLite returns rows in.
        db.rawQuery("SELECT pushDate, eventId FROM PushRequest ORDER BY pushDate", null).use { c ->
            val rows = generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toList()
            assertEquals(listOf(1L to "\$a", 2L to null), rows)
        }
        db.close()
    }

    @Test
    fun externalKeyboardIsFollowedUntilDisposed() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val state = mutableStateOf(true)
        // The state starts true and the effect sets it from the current configuration at once,
        // which has no external keyboard here.
        val effect = run(22, activity, state, DisposableEffectScope()) as DisposableEffectResult
        assertFalse(state.value)
        // Pushes a copy of the current configuration with only the keyboard kind changed, as the
        // system would on a keyboard change.
        fun keyboard(kind: Int) = activity.onConfigurationChanged(Configuration(activity.resources.configuration).apply { keyboard = kind })
        keyboard(Configuration.KEYBOARD_QWERTY)
        assertTrue(state.value)
        effect.dispose()
        keyboard(Configuration.KEYBOARD_NOKEYS)
        // After dispose, losing the keyboard leaves the state as it was.
        assertTrue(state.value)
    }

    @Test
    fun talkBackIsFollowedUntilDisposed() {
        val manager = context.getSystemService(AccessibilityManager::class.java)
        val state = mutableStateOf(false)
        // Branch 23 follows the manager's touch-exploration setting into the state while the
        // effect lives.
        val effect = run(23, manager, state) as DisposableEffectResult
        shadowOf(manager).setTouchExplorationEnabled(true)
        assertTrue(state.value)
        effect.dispose()
        shadowOf(manager).setTouchExplorationEnabled(false)
        // Once the effect is disposed, turning touch exploration off no longer reaches the state.
        assertTrue(state.value)
    }

    @Test
    fun editorTextIsReplacedWithoutFormattingAndWatchersAreTold() {
        val editor = EditorEditText(context)
        editor.setText("old")
        // Bold over the old text checks that the replacement drops existing formatting.
        editor.editableText.setSpan(StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val calls = mutableListOf<String>()
        val watcher = EditorTextWatcher()
        // The nested watcher records each callback with its arguments, so both order and values
        // can be checked.
        watcher.nestedWatchers += object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { calls += "before $s $start $count $after" }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { calls += "on $s $start $before $count" }
            override fun afterTextChanged(s: Editable) { calls += "after $s" }
        }
        run(24, editor, "new!", watcher)
        // Replacing "old" with "new!" from position 0 reports 3 characters replaced (the old
        // length) by 4 (the new length), then the final text.
        assertEquals(listOf("before old 0 3 4", "on new! 0 3 4", "after new!"), calls)
        assertEquals("new!", editor.text.toString())
        assertTrue(editor.editableText.getSpans(0, 4, StyleSpan::class.java).isEmpty())
    }

    @Test
    fun videoViewFitsTheVideoWithoutControls() {
        // PlayerView queries these getters when a player is attached, so they return real empty
        // values.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExoPlayer::class.java)) { _, method, _ ->
            when (method.name) {
                "getApplicationLooper" -> Looper.getMainLooper()
                "getCurrentTracks" -> Tracks.EMPTY
                "getVideoSize" -> VideoSize.UNKNOWN
                "getCurrentTimeline" -> Timeline.EMPTY
                "getAvailableCommands" -> Player.Commands.EMPTY
                "getPlaybackState" -> Player.STATE_IDLE
                "getPlaybackParameters" -> PlaybackParameters.DEFAULT
                "getTrackSelectionParameters" -> TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT
                else -> when (method.returnType) {
                    // Other methods with a primitive return type get a zero or false, because a
                    // proxy that returns null for a primitive type throws NullPointerException.
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    java.lang.Float.TYPE -> 0f
                    else -> null
                }
            }
        } as ExoPlayer
        // Branch 12 builds the view from the context and the player it captures.
        val view = run(12, context, player) as PlayerView
        assertSame(player, view.player)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, view.resizeMode)
        assertFalse(view.useController)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.layoutParams.width)
        // The view fills the parent's width and takes its content's height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.layoutParams.height)
    }

    @Test
    fun qrPreviewKeepsTheScreenOnWhileStreamingAndStopsWithItsOwner() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Branch 19 gets the preview use case, the lifecycle owner and the context, and returns
        // the PreviewView it sets up.
        val view = run(19, Preview.Builder().build(), owner, context) as PreviewView
        // Cast so that the test can push stream states into the view's LiveData directly.
        val streamState = view.previewStreamState as MutableLiveData<PreviewView.StreamState>
        streamState.value = PreviewView.StreamState.STREAMING
        assertTrue(view.keepScreenOn)
        streamState.value = PreviewView.StreamState.IDLE
        assertFalse(view.keepScreenOn)
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.DESTROYED
        assertFalse(streamState.hasObservers())
    }

    @Test
    fun delayedCallbackIsTakenOffItsHandler() {
        val handler = Handler(Looper.getMainLooper())
        var ran = false
        val callback = object : `Scopes$$ExternalSyntheticLambda0` { override fun run() { ran = true } }
        // The callback is queued to run 100 ms later.
        handler.postDelayed(callback, 100)
        run(25, handler.asCoroutineDispatcher() as HandlerContext, callback)
        // Idling a full second would run the callback if it were still queued, so ran staying
        // false shows that branch 25 took it off the handler.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(ran)
    }
}
