/*
 * Packs many small callbacks into one function object. `classId` picks a branch, and `first` and
 * `second` supply the values that branch works on, together with the call argument. Each branch
 * casts these to the types it expects, so a value of the wrong type for its id fails with a
 * ClassCastException. Several branches register a listener or observer and return an object built
 * from a number and the registered parts. Others update Compose state, apply list diffs, place
 * layouts, build Android views or forward a value to a callback. Any id outside 0 to 28, including
 * a negative one, reaches the logging branch at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.maplibre.compose.map

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.activity.compose.`BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`
import androidx.activity.result.ActivityResult
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.Placeable
import io.element.android.libraries.mediaviewer.impl.local.MediaEffectDisposal
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.offline.`DownloadHelper$$ExternalSyntheticLambda1`
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import io.element.android.libraries.ui.utils.ExternalKeyboardEffect
import app.cash.sqldelight.TransactionWithoutReturn
import com.bumble.appyx.core.navigation.NavElement
import com.bumble.appyx.core.node.Node
import io.element.android.appnav.RootFlowNode
import io.element.android.emojibasebindings.Emoji
import io.element.android.features.location.impl.show.ShowLocationPresenter
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.libraries.architecture.appyx.`DebugNavStateKt$$ExternalSyntheticLambda3`
import io.element.android.libraries.core.handler
import io.element.android.libraries.designsystem.compose.asComposable
import io.element.android.libraries.designsystem.swipe.SwipeableActionsState
import io.element.android.libraries.matrix.impl.spaces.`RustLeaveSpaceHandle$1`
import io.element.android.libraries.matrix.impl.spaces.SpaceRoomMapper
import io.element.android.libraries.matrix.ui.model.SelectRoomInfo
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.datasource.MediaGalleryDataSource
import io.element.android.libraries.mediaviewer.impl.local.AndroidLocalMediaActions
import io.element.android.libraries.mediaviewer.impl.local.audio.`MediaAudioViewKt$ExoPlayerMediaAudioView$playerListener$1$1`
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerEvent
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPageData
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerState
import io.element.android.libraries.push.impl.db.PushRequest
import io.element.android.libraries.push.impl.history.DefaultPushHistoryService
import io.element.android.libraries.qrcode.`QrCodeCameraViewKt$sam$androidx_lifecycle_Observer$0`
import io.element.android.libraries.roomselect.impl.RoomSelectState
import io.element.android.libraries.roomselect.impl.`RoomSelectViewKt$RoomSelectView$lambda$7$0$2$0$$inlined$items$default$4`
import io.element.android.libraries.roomselect.impl.`RoomSelectViewKt$SelectedRooms$lambda$0$0$$inlined$items$default$3`
import io.element.android.libraries.ui.utils.a11y.`IsTalkbackEnabledKt$$ExternalSyntheticLambda0`
import io.element.android.wysiwyg.EditorEditText
import io.element.android.wysiwyg.EditorTextWatcher
import io.element.android.wysiwyg.compose.`EditorStyledTextKt$$ExternalSyntheticLambda0`
import io.element.android.wysiwyg.utils.HtmlToSpansParser
import io.sentry.`Scopes$$ExternalSyntheticLambda0`
import io.element.android.libraries.core.AppServices
import io.element.android.libraries.qrcode.`AbstractCollection$$ExternalSyntheticLambda0`
import io.element.android.wysiwyg.utils.removeFormattingSpans
import io.element.android.libraries.roomselect.impl.`OverridingUtil$7`
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.channels.`BufferedChannel$$ExternalSyntheticLambda0`
import kotlinx.coroutines.launch
import org.maplibre.compose.expressions.ast.Expression
import org.maplibre.compose.layers.LayerPropertyCompiler
import org.maplibre.compose.mlnffi.AndroidMlnFfiSurfaceController
import org.maplibre.compose.mlnffi.`AndroidMlnFfiSurfaceKt$$ExternalSyntheticLambda9`
import org.maplibre.compose.offline.MlnFfiOfflineManager
import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.camera.EdgeInsets
import org.maplibre.nativeffi.map.MapHandle
import org.gallarel.rustcomponents.sdk.SpaceFilterUpdate
import org.gallarel.rustcomponents.sdk.SpaceListUpdate
import timber.log.Timber

/**
 * `classId` fixes the meaning of `first`, `second` and the invoke argument for the object's
 * lifetime. The same two stored values are reused on every call, and only the argument changes. In
 * several branches the argument is ignored.
 */
public class MlnFfiMapViewKtExternalSyntheticLambda1(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Casts to generic types such as `MutableState<Node>` check only the raw class. A state
     * holding another value type passes the cast and fails later, where that value is first used
     * as the expected type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? =
        when (classId) {
            // Ignores the argument. It returns the object built from id 22 with the session and
            // state, and registers nothing itself.
            0 -> {
                val session = first as MlnFfiMapSession
                val state = second as MutableState<*>
                `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(22, session, state)
            }
            1 -> {
                val registry = first as LifecycleRegistry
                val state = second as MutableState<Node>
                // Copies the registry's current state into the node before the observer is added,
                // so the node starts from where the lifecycle already is rather than from its own
                // earlier state.
                state.value.updateLifecycleState(registry.currentState)
                val observer = `DebugNavStateKt$$ExternalSyntheticLambda3`(state, 0)
                // `LifecycleRegistry.addObserver` replays the events needed to bring a new
                // observer up to the current state. The returned object keeps both the registry
                // and this observer.
                registry.addObserver(observer)
                `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(14, registry, observer)
            }
            2 -> {
                // Forwards the element and the set unchanged into the returned object, with id 15.
                val element = first as NavElement<*, *>
                val set = second as Set<*>
                `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(15, element, set)
            }
            3 -> {
                // Either placeable may be null, and a missing one is skipped. If the first is
                // missing, the second is placed at y = 0. If the first is 48 pixels tall, the
                // second goes to (0, 48).
                val top = first as Placeable?
                val bottom = second as Placeable?
                val scope = arg as Placeable.PlacementScope
                // Stacks the second placeable below the first one.
                val height: Int
                if (top != null) {
                    with(scope) { top.placeRelative(0, 0) }
                    height = top.height
                } else {
                    height = 0
                }
                if (bottom != null) {
                    with(scope) { bottom.placeRelative(0, height) }
                }
                Unit
            }
            4 -> {
                val scope = first as DragScope
                val state = second as SwipeableActionsState
                // Drags by the gap between the animation's current value and the stored offset, so
                // each frame moves the offset onto the animated value. With the value at 120f and
                // the offset at 80f, it calls dragBy(40f). The value must be a Number, or the cast
                // throws.
                scope.dragBy(((arg as Animatable<*, *>).value as Number).toFloat() - state.offsetState.floatValue)
                Unit
            }
            5 -> {
                // Passes the captured emoji to the captured callback. The call argument plays no
                // part.
                val onEmojiSelect = first as Function1<Emoji, Unit>
                val emoji = second as Emoji
                onEmojiSelect.invoke(emoji)
                Unit
            }
            6 -> {
                // Applies the updates in list order to the mutable list given as the argument,
                // mapping each new item through SpaceRoomMapper. Order matters because each index
                // refers to the list as left by the earlier updates.
                val updates = first as List<SpaceListUpdate>
                val list = arg as MutableList<Any?>
                for (update in updates) {
                    when (update) {
                        is SpaceListUpdate.Append -> list.addAll(update.values.map { SpaceRoomMapper.map(it) })
                        SpaceListUpdate.Clear -> list.clear()
                        is SpaceListUpdate.Insert -> list.add(update.index.toInt(), SpaceRoomMapper.map(update.value))
                        // PopBack and PopFront on an empty list throw, since `removeAt` gets -1 or
                        // 0 with no elements.
                        SpaceListUpdate.PopBack -> list.removeAt(list.size - 1)
                        SpaceListUpdate.PopFront -> list.removeAt(0)
                        is SpaceListUpdate.PushBack -> list.add(SpaceRoomMapper.map(update.value))
                        is SpaceListUpdate.PushFront -> list.add(0, SpaceRoomMapper.map(update.value))
                        is SpaceListUpdate.Remove -> list.removeAt(update.index.toInt())
                        is SpaceListUpdate.Reset -> {
                            list.clear()
                            list.addAll(update.values.map { SpaceRoomMapper.map(it) })
                        }
                        is SpaceListUpdate.Set -> list.set(update.index.toInt(), SpaceRoomMapper.map(update.value))
                        is SpaceListUpdate.Truncate -> list.subList(update.length.toInt(), list.size).clear()
                    }
                }
                Unit
            }
            7 -> {
                // Follows the same diff rules as branch 6, but for filter updates. Here each item
                // is mapped through a mapper taken from the repository.
                val updates = first as List<SpaceFilterUpdate>
                val repository = second as PollRepository
                val list = arg as MutableList<Any?>
                for (update in updates) {
                    // The mapper is read and cast again on every update. If the cast fails, the
                    // exception leaves the list holding only the updates already applied.
                    val mapper = repository.defaultTimelineProvider as AppServices
                    when (update) {
                        is SpaceFilterUpdate.Append -> list.addAll(update.values.map { mapper.map(it) })
                        SpaceFilterUpdate.Clear -> list.clear()
                        is SpaceFilterUpdate.Insert -> list.add(update.index.toInt(), mapper.map(update.value))
                        SpaceFilterUpdate.PopBack -> list.removeAt(list.size - 1)
                        SpaceFilterUpdate.PopFront -> list.removeAt(0)
                        is SpaceFilterUpdate.PushBack -> list.add(mapper.map(update.value))
                        is SpaceFilterUpdate.PushFront -> list.add(0, mapper.map(update.value))
                        is SpaceFilterUpdate.Remove -> list.removeAt(update.index.toInt())
                        is SpaceFilterUpdate.Reset -> {
                            list.clear()
                            list.addAll(update.values.map { mapper.map(it) })
                        }
                        is SpaceFilterUpdate.Set -> list.set(update.index.toInt(), mapper.map(update.value))
                        is SpaceFilterUpdate.Truncate -> list.subList(update.length.toInt(), list.size).clear()
                    }
                }
                Unit
            }
            8 -> {
                val actions = first as AndroidLocalMediaActions
                val scope = second as CoroutineScope
                // Handles an activity result. The pending media is saved only when the result is
                // RESULT_OK and media is actually pending.
                val result = arg as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val pendingMedia = actions.pendingMedia
                    if (pendingMedia != null) {
                        scope.launch(
                            block = `RustLeaveSpaceHandle$1`(actions, pendingMedia, null, 27) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                }
                // Runs for cancelled and failed results too, so a later result never acts on stale
                // media.
                actions.pendingMedia = null
                Unit
            }
            9 -> {
                val actions = first as AndroidLocalMediaActions
                val context = second as Context
                // Stores the context on the actions object first, then returns the object built
                // from id 18 with those actions.
                actions.activityContext = context
                MediaEffectDisposal(18, actions)
            }
            // Delegates to the save helper with the resolver, the media and the string argument,
            // and returns whatever that helper returns.
            10 -> AndroidLocalMediaActions.`saveOnDiskUsingMediaStore$lambda$0`(
                first as ContentResolver,
                second as LocalMedia,
                arg as String,
            )
            11 -> {
                val player = first as ExoPlayer
                val listener = second as `MediaAudioViewKt$ExoPlayerMediaAudioView$playerListener$1$1`
                // Adds the listener to the player before returning the object built from id 17,
                // which holds both of them.
                player.addListener(listener)
                `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(17, player, listener)
            }
            12 -> {
                val context = first as Context
                val player = second as ExoPlayer
                val view = PlayerView(context)
                view.player = player
                // RESIZE_MODE_FIT scales the video to fit inside the view while keeping its aspect
                // ratio. The view takes the parent's full width but only the height its content
                // needs.
                view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                view.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
                // Turns off PlayerView's built-in playback controls.
                view.useController = false
                view
            }
            13 -> {
                val player = first as ExoPlayer
                val state = second as MutableState<MediaPlayerControllerState>
                // The slider value is truncated to whole milliseconds, so 1234.9f becomes 1234.
                // The state is updated before seeking, so the shown progress changes right away.
                val position = (arg as Float).toLong()
                state.value = state.value.copy(progressInMillis = position)
                // A paused player is started before the seek, so dragging the slider also resumes
                // playback.
                if (!player.isPlaying) {
                    player.play()
                }
                player.seekTo(position)
                Unit
            }
            14 -> {
                val tapCount = first as MutableIntState
                val state = second as MutableState<MediaPlayerControllerState>
                // Each call counts one more tap and flips the visibility flag, so two calls in a
                // row restore the original visibility.
                tapCount.intValue = tapCount.intValue + 1
                state.value = state.value.copy(isVisible = !state.value.isVisible)
                Unit
            }
            15 -> {
                val player = first as ExoPlayer
                val listener = second as Player.Listener
                Timber.d("ExoPlayerMediaVideoView DisposableEffect: initializing exoPlayer")
                // The listener is attached before `prepare()`, so it receives the state changes
                // that preparing triggers.
                player.addListener(listener)
                player.prepare()
                `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(18, player, listener)
            }
            16 -> {
                val presenter = first as ShowLocationPresenter
                val scope = second as CoroutineScope
                val factory = presenter.buildMeta as RootFlowNode.MetroFactory
                (factory.accountProviderAccessControl as MediaGalleryDataSource).start(scope)
                MediaEffectDisposal(21, presenter)
            }
            17 -> {
                val state = first as MediaViewerState
                val data = second as MediaViewerPageData.MediaViewerData
                val eventSink = state.eventSink
                // true requests loading of this page's media, and false cancels a load already in
                // progress for that same page.
                if (arg as Boolean) {
                    eventSink.invoke(MediaViewerEvent.LoadMedia(data))
                } else {
                    eventSink.invoke(MediaViewerEvent.CancelLoadingMedia(data))
                }
                Unit
            }
            18 -> {
                val requests = first as ArrayList<PushRequest>
                val service = second as DefaultPushHistoryService
                // The argument is only cast. The inserts run inside the transaction the caller
                // opened.
                arg as TransactionWithoutReturn
                // Inserts the requests one by one in list order, and an empty list inserts
                // nothing.
                for (request in requests) {
                    service.pushDatabase.pushRequestQueries.insertPushRequest(request)
                }
                Unit
            }
            19 -> {
                val preview = first as Preview
                val owner = second as LifecycleOwner
                val context = arg as Context
                val view = PreviewView(context)
                // Connects the camera preview to the new view's surface before the view is
                // returned to be shown.
                preview.setSurfaceProvider(view.surfaceProvider)
                val streamStateObserver = `AbstractCollection$$ExternalSyntheticLambda0`(20, view)
                // LiveData observation tied to a LifecycleOwner is dropped automatically when that
                // owner is destroyed. Stream state updates therefore reach the observer only while
                // the owner is alive.
                view.previewStreamState.observe(
                    owner,
                    `QrCodeCameraViewKt$sam$androidx_lifecycle_Observer$0`(streamStateObserver),
                )
                view
            }
            20 -> {
                val rooms = first as ImmutableList<*>
                val state = second as RoomSelectState
                val content = arg as LazyListIntervalContent
                val header = `BufferedChannel$$ExternalSyntheticLambda0`(3, state)
                // Adds one header item ahead of the room items. An empty room list still shows the
                // header.
                content.item(
                    content = ComposableLambdaImpl(-28374950, true, header).asComposable<@Composable LazyItemScope.() -> Unit>(),
                )
                val keySelector = `EditorStyledTextKt$$ExternalSyntheticLambda0`(15)
                // The item count comes from the room list. The key, content-type and item-content
                // callbacks are each built over that same list, so they see the same indices.
                val size = rooms.size
                val key = `OverridingUtil$7`(22, keySelector, rooms)
                val contentType = `RoomSelectViewKt$SelectedRooms$lambda$0$0$$inlined$items$default$3`(12, rooms)
                val itemContent = `RoomSelectViewKt$RoomSelectView$lambda$7$0$2$0$$inlined$items$default$4`(rooms, state, 1)
                content.items(
                    size,
                    key,
                    contentType,
                    ComposableLambdaImpl(802480018, true, itemContent).asComposable<@Composable LazyItemScope.(Int) -> Unit>(),
                )
                Unit
            }
            21 -> {
                val onSelect = first as Function1<SelectRoomInfo, Unit>
                val info = second as SelectRoomInfo
                // Passes the captured room info to the selection callback. The call argument plays
                // no part.
                onSelect.invoke(info)
                Unit
            }
            // Delegates to the effect helper with the activity, the keyboard state and the effect
            // scope.
            22 -> ExternalKeyboardEffect.`hasExternalKeyboard$lambda$3$0`(
                first as Activity,
                second as MutableState<Boolean>,
                arg as DisposableEffectScope,
            )
            23 -> {
                val manager = first as AccessibilityManager
                val state = second as MutableState<Boolean>
                // The listener writes into the given state, so the state follows the touch
                // exploration setting from now on. The returned object keeps the manager and this
                // listener.
                val listener = `IsTalkbackEnabledKt$$ExternalSyntheticLambda0`(state)
                manager.addTouchExplorationStateChangeListener(listener)
                `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(19, manager, listener)
            }
            24 -> {
                val view = first as EditorEditText
                val text = second as CharSequence
                val watcher = arg as EditorTextWatcher
                // Replaces the whole editor content and notifies the nested watchers around it.
                val oldLength = view.editableText.length
                val editableText = view.editableText
                val newLength = text.length
                val nestedWatchers = watcher.nestedWatchers
                for (nested in nestedWatchers) {
                    // With old text "hello" and new text "hi", each nested watcher gets
                    // beforeTextChanged(text, 0, 5, 2) and later onTextChanged(text, 0, 5, 2).
                    nested.beforeTextChanged(editableText, 0, oldLength, newLength)
                }
                HtmlToSpansParser.spans
                // Formatting spans are removed before the replacement, and the whole range 0 to
                // length is replaced in one step.
                view.editableText.removeFormattingSpans()
                view.editableText.replace(0, view.editableText.length, text)
                val changedText = view.editableText
                val changedLength = text.length
                for (nested in nestedWatchers) {
                    nested.onTextChanged(changedText, 0, oldLength, changedLength)
                }
                val finalText = view.editableText
                // afterTextChanged runs only after every watcher has had onTextChanged, so each
                // watcher sees the final text.
                for (nested in nestedWatchers) {
                    nested.afterTextChanged(finalText)
                }
                Unit
            }
            25 -> {
                val context = first as HandlerContext
                val callback = second as `Scopes$$ExternalSyntheticLambda0`
                // Removes the pending callback from the context's handler. If that callback was
                // never posted, `Handler.removeCallbacks` does nothing.
                context.handler.removeCallbacks(callback)
                Unit
            }
            26 -> {
                val expression = first as Expression<*>
                val compiler = second as LayerPropertyCompiler<*>
                // Returns the object built from id 26's inner id 21 with the expression and the
                // compiler. Nothing is registered here.
                `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(21, expression, compiler)
            }
            27 -> {
                val session = first as MlnFfiMapSession
                val insets = second as EdgeInsets
                val handle = arg as MapHandle
                // Only the padding is set on the new options before the jump.
                val options = CameraOptions()
                options.padding = insets
                handle.jumpTo(options)
                // The viewport is saved after the jump, so the saved snapshot includes the new
                // padding.
                session.snapshotViewport(handle)
                Unit
            }
            28 -> {
                val owner = first as LifecycleOwner
                val controller = second as AndroidMlnFfiSurfaceController
                val observer = `AndroidMlnFfiSurfaceKt$$ExternalSyntheticLambda9`(0, controller)
                // The observer is added before the state check, so a lifecycle change after this
                // point still reaches it.
                owner.lifecycle.addObserver(observer)
                // `started` is true when the owner is STARTED or RESUMED, and false when it is
                // CREATED or below.
                val started = owner.lifecycle.currentState >= Lifecycle.State.STARTED
                // Posts the started flag to the controller's render handler, so that work runs on
                // the handler's thread rather than the caller's. The returned object keeps the
                // owner and the observer.
                controller.renderHandler.post(`DownloadHelper$$ExternalSyntheticLambda1`(controller, started, 3))
                `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(23, owner, observer)
            }
            else -> {
                val manager = first as MlnFfiOfflineManager
                val action = second as String
                // Only a failed Result is logged, and a success does nothing. With the action
                // "download region", the message reads "Failed to download region".
                val error = (arg as Result<*>).exceptionOrNull()
                if (error != null) {
                    manager.logger.e(error) { "Failed to $action" }
                }
                Unit
            }
        }
}
