/*
 * Bundles many unrelated callbacks into one function object: the constructor stores four untyped
 * values and an integer selector, and invoke casts the values to the types the selected branch
 * expects and runs that branch's body. Branches range from swapping composer state around movable
 * content to promoting work to a foreground service and answering map resource requests. Callers
 * must pass the four values in the order and with the types the branch casts them to, or invoke
 * fails with ClassCastException. The two secondary constructors fix the selector to 18 or 5 and
 * drop one argument. Results are Unit, a newly built object, a computed value, or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "INVISIBLE_SETTER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package androidx.compose.runtime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.LocationListener
import android.location.LocationManager
import android.os.SystemClock
import android.os.Trace
import android.util.Log

import androidx.camera.camera2.adapter.CameraCoordinatorAdapter
import androidx.camera.camera2.adapter.CameraFactoryProvider
import androidx.camera.camera2.config.DaggerCameraAppComponent.CameraAppComponentImpl
import androidx.camera.camera2.impl.CameraInteropStateCallbackRepository.CameraDeviceStateCallbacks
import androidx.camera.camera2.pipe.CameraPipe.CameraInteropConfig
import androidx.camera.camera2.pipe.CameraPipe.Config
import androidx.camera.camera2.pipe.CameraPipe.ThreadConfig
import androidx.camera.camera2.pipe.CameraPipeImpl
import androidx.camera.camera2.pipe.CameraInterop
import io.element.android.x.camera.CameraXCalls
import androidx.camera.camera2.pipe.core.DurationNs
import androidx.camera.core.CameraXConfig
import androidx.camera.core.Logger
import androidx.camera.core.impl.CameraThreadConfig
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.core.impl.utils.executor.CameraXExecutors.newSequentialExecutor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import io.element.android.libraries.designsystem.compose.ComposeCalls
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.WeakCache
import androidx.work.impl.model.WorkSpecKt
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.Logger.LogcatLogger
import androidx.work.impl.Processor
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.utils.WakeLocks
import androidx.work.impl.utils.WorkForegroundUpdater

import co.touchlab.kermit.Severity

import io.element.android.libraries.androidutils.system.Clipboards

import io.element.android.wysiwyg.view.inlinebg.InlineBgStyle

import io.element.android.features.location.impl.common.userlocation.PlatformLocationProvider
import io.element.android.features.poll.impl.create.CreatePollEvent
import io.element.android.features.poll.impl.create.CreatePollState
import io.element.android.features.poll.impl.create.createPollPresent
import io.element.android.features.rolesandpermissions.impl.root.SelfDemoteAction
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupEvent
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupState
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationState
import io.element.android.features.verifysession.impl.outgoing.cancelOrResetFlow
import io.element.android.libraries.core.coroutine.derivedStateFlowCollect
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.animatableSnapTo
import io.element.android.libraries.htmlrenderer.api.CodeBlockNode
import io.element.android.libraries.matrix.api.media.GalleryItemInfo
import io.element.android.libraries.matrix.api.user.UserStatus
import io.element.android.libraries.matrix.impl.timeline.RustTimeline
import io.element.android.libraries.textcomposer.model.VoiceMessageRecorderEvent
import io.element.android.libraries.textcomposer.model.VoiceMessageState
import io.element.android.wysiwyg.view.inlinebg.MultiLineRenderer
import org.maplibre.nativeffi.resource.ResourceRequest

import java.util.ArrayList
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CancellationException

import kotlin.SynchronizedLazyImpl
import io.element.android.libraries.matrix.impl.media.MediaInfoMappers
import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.internal.MainDispatcherLoader
import kotlinx.coroutines.launch

import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.location.AndroidLocationProvider
import org.maplibre.compose.map.GestureMath.RotationVelocity
import org.maplibre.compose.map.GestureMath.ScaleVelocity
import org.maplibre.compose.map.MapPointerGesture
import org.maplibre.compose.resource.MlnFfiResourceProvider
import org.maplibre.nativeffi.resource.ResourceResponse
import org.gallarel.rustcomponents.sdk.GalleryUploadParameters
import org.gallarel.rustcomponents.sdk.UploadSource

import io.element.android.x.camera.CameraAppSetup

// Shared function object; classId selects which body runs on its four captured values.
class GapComposerLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val classId: Int):()->Any? {
/**
 * Dispatches on classId. Any value outside 0 to 20, including negatives, reaches the final else
 * branch, which answers a resource request.
 */
override fun invoke(): Any?  {
when(classId) {
// Runs movable content against a given change list and slot reader. Nested try/finally blocks
// restore every swapped composer field, so the composer is back in its prior state even if the
// content lambda throws.
0 -> {
val composer = first as GapComposer
val list = second as ChangeList
val reader = third as SlotReader
val reference = fourth as MovableContentStateReference
val changeListWriter = composer.changeListWriter
val changeList = changeListWriter.changeList
try {
// Changes recorded during the nested invocation go into the given list; the outer list is put back
// in the outermost finally.
changeListWriter.changeList = list
val previousReader = composer.reader
val nodeCountOverrides = composer.nodeCountOverrides
val providerUpdates = composer.providerUpdates
// Cleared so the nested invocation does not see the outer node count overrides or provider
// updates; both are restored afterwards along with the reader.
composer.nodeCountOverrides = null
composer.providerUpdates = null
try {
composer.reader = reader
val implicitRootStart = changeListWriter.implicitRootStart
try {
// Held false only for the duration of the call; the saved value is written back in the finally
// below.
changeListWriter.implicitRootStart = false
composer.invokeMovableContentLambda(reference.content, reference.locals, reference.parameter, true)
} finally {
changeListWriter.implicitRootStart = implicitRootStart
}
} finally {
composer.reader = previousReader
composer.nodeCountOverrides = nodeCountOverrides
composer.providerUpdates = providerUpdates
}
} finally {
changeListWriter.changeList = changeList
}
return Unit
}
// Builds the camera app component from the context, the thread config and values read from the
// chain, and logs how long the build took when CXCP debug logging is on.
1 -> {
val context = first as Context
val config = second as CameraThreadConfig
val chain = third as NodeChain
val cache = fourth as WeakCache<*>
Trace.beginSection("CameraFactoryAdapter#appComponent")
val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
// Reading value on a synchronized lazy runs its initializer on first access, so the pipe may be
// created here.
val value = (chain.layoutNode as SynchronizedLazyImpl<*>).value as CameraPipeImpl
val tail = chain.tail as CameraCoordinatorAdapter
val outerCoordinator = chain.outerCoordinator as CameraXConfig
val setup = CameraAppSetup()
setup.appContext = context
setup.threadConfig = config
setup.cameraPipe = value
setup.interopCallbacks = cache
setup.coordinator = tail
setup.cameraXConfig = outerCoordinator
val impl = CameraAppComponentImpl(setup)
// The elapsed nanoseconds are divided by one million to give milliseconds with three decimals; for
// example, 2,345,678 ns is logged as 2.346 ms.
if (Logger.isDebugEnabled("CXCP")) {
Log.d("CXCP", "Created CameraFactoryAdapter in " + String.format(null, "%.3f ms", (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1000000.0))
}
Trace.endSection()
return impl
}
// Creates the CameraPipe and logs its creation time. The trace section is ended in finally, so it
// is closed even when creation throws.
2 -> {
val provider = first as CameraFactoryProvider
val context = second as Context
val config = third as CameraThreadConfig
val ns = fourth as DurationNs
try {
Trace.beginSection("Create CameraPipe")
val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
// Uses the persistent application context rather than the given one, so the pipe does not hold the
// caller's context.
val persistentApplicationContext = ContextUtil.getPersistentApplicationContext(context)
val cameraExecutor = config.cameraExecutor
// Wraps the camera executor so tasks submitted through it run one at a time in submission order.
val sequentialExecutor = newSequentialExecutor(cameraExecutor)
val threadConfig = ThreadConfig(sequentialExecutor, 119)
val sharedInteropCallbacks = provider.sharedInteropCallbacks
val values = sharedInteropCallbacks.values as CameraDeviceStateCallbacks
val referenceQueue = sharedInteropCallbacks.referenceQueue as CameraInterop.CaptureSessionListener
// Combines the shared device and session callbacks with the given duration into the interop config
// passed to the pipe.
val cameraInteropConfig = CameraInteropConfig(values, referenceQueue, ns)
val cameraPipeImpl = CameraXCalls.CameraPipe(Config(persistentApplicationContext, threadConfig, cameraInteropConfig))
if (Logger.isDebugEnabled("CXCP")) {
Log.d("CXCP", "Created CameraPipe in " + String.format(null, "%.3f ms", (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1000000.0))
}
return cameraPipeImpl
} finally {
Trace.endSection()
}
}
// Refreshes an infinite transition's float animation only when the initial or target value
// changed. For example, a repeat of 0f to 1f does nothing, while 0f to 2f rebuilds the animation
// and restarts it.
3 -> {
val initialValue = first as Float
val state = second as TransitionAnimationState<Float, AnimationVector1D>
val targetValue = third as Float
val spec = fourth as InfiniteRepeatableSpec<Float>
if (initialValue != state.initialValue || targetValue != state.targetValue) {
state.initialValue = initialValue
state.targetValue = targetValue
state.animation = TargetBasedAnimation(spec, ComposeCalls.FloatToVector, initialValue, targetValue, null)
// Marks the owning transition so it re-reads its children on the next frame.
state.`this$0`.refreshChildNeeded = true
state.isFinished = false
state.startOnTheNextFrame = true
}
return Unit
}
// Picks the sheet action from its state. An expanded sheet that also has a partially expanded
// anchor gets two launched coroutines. Any other state gets one coroutine, with a handler
// attached.
4 -> {
val state = first as SheetState
val scope = second as CoroutineScope
val animatable = third as Animatable<*, *>
val function = fourth as () -> Unit
if (state.currentValue == SheetValue.Expanded && state.anchoredDraggableState.anchors.hasPositionFor(SheetValue.PartiallyExpanded)) {
scope.launch { bottomSheetImplAnimate(state, 1) }
scope.launch { thumbNodeOnAttach(animatable, 24) }
} else scope.launch { bottomSheetImplAnimate(state, 2) }.invokeOnCompletion(bottomSheetCompletion(state, function, 0))
return Unit
}
5 -> {
val set = first as Set<*>
val function = second as () -> Unit
val sheetValue = third as SheetValue
val predicate = fourth as (SheetValue) -> Boolean
// Builds a sheet state from the anchor set, callback, initial value and change predicate; the
// constructor below reaches this branch and drops its second function.
return SheetState(set, function, sheetValue, predicate)
}
6 -> {
(first as DialogWrapper).updateParameters(second as () -> Unit, third as DialogProperties, fourth as LayoutDirection)
return Unit
}
// Promotes a running work spec to the foreground and posts its notification. A missing or already
// finished spec throws IllegalStateException instead.
7 -> {
val updater = first as WorkForegroundUpdater
val uuid = second as UUID
val info = third as ForegroundInfo
val context = fourth as Context
val workSpecId = uuid.toString()
val workSpec = updater.mWorkSpecDao.getWorkSpec(workSpecId)
if (workSpec != null && !workSpec.state.isFinished()) {
val mForegroundProcessor = updater.mForegroundProcessor
// All moves between the processor's maps happen under its lock, so the enqueued and foreground
// maps are changed together.
synchronized(mForegroundProcessor.mLock) {
val logcatLogger = LogcatLogger.get()
val processorTag = Processor.TAG
logcatLogger.info(processorTag, "Moving WorkSpec (" + workSpecId + ") to the foreground")
// Removing first keeps a worker from sitting in both maps. If it was not enqueued, nothing is
// moved, but the notify intent below is still sent.
val workerWrapper = mForegroundProcessor.mEnqueuedWorkMap.remove(workSpecId)
if (workerWrapper != null) {
// The wake lock is created and acquired only when none is held, so later promotions reuse the same
// lock.
if (mForegroundProcessor.mForegroundLock == null) {
mForegroundProcessor.mForegroundLock = WakeLocks.newWakeLock(mForegroundProcessor.mAppContext)
mForegroundProcessor.mForegroundLock.acquire()
}
val mForegroundWorkMap = mForegroundProcessor.mForegroundWorkMap
mForegroundWorkMap.put(workSpecId, workerWrapper)
// The start intent carries the worker's generational id and the foreground info.
val intent = SystemForegroundDispatcher.createStartForegroundIntent(mForegroundProcessor.mAppContext, WorkSpecKt.generationalId(workerWrapper.workSpec), info)
ContextCompat.startForegroundService(mForegroundProcessor.mAppContext, intent)
}
Unit
}
// The generational id supplies both the spec id and the generation, sent as separate extras.
val id = WorkSpecKt.generationalId(workSpec)
// Read only for its side effect of loading the dispatcher class
val dispatcherTag = SystemForegroundDispatcher.TAG
// Sends the notification details to the foreground service as an ACTION_NOTIFY intent, separately
// from the start intent above.
val notifyIntent = Intent(context, SystemForegroundService::class.java)
notifyIntent.action = "ACTION_NOTIFY"
notifyIntent.putExtra("KEY_NOTIFICATION_ID", info.mNotificationId)
notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.mForegroundServiceType)
notifyIntent.putExtra("KEY_NOTIFICATION", info.mNotification)
notifyIntent.putExtra("KEY_WORKSPEC_ID", id.workSpecId)
notifyIntent.putExtra("KEY_GENERATION", id.generation)
context.startService(notifyIntent)
} else throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
// Returns null on success; the failure path throws before reaching here.
return null
}
// Stops location listening. Unregistering the receiver comes first, and a failure there is
// swallowed so updates are still removed; only CancellationException is rethrown.
8 -> {
val manager = first as LocationManager
val listener = second as LocationListenerCompat
val provider = third as PlatformLocationProvider
val receiver = fourth as BroadcastReceiver
try {
provider.context.unregisterReceiver(receiver)
} catch (e: CancellationException) {
throw e
} catch (e: Exception) {
}
LocationManagerCompat.removeUpdates(manager, listener)
return Unit
}
9 -> {
val state = first as CreatePollState
val scope = second as CoroutineScope
val listState = third as LazyListState
val requester = fourth as FocusRequester
// The answer is added through the event sink before the coroutine is launched.
state.eventSink.invoke(CreatePollEvent.AddAnswer)
val scheduler = Dispatchers.Default
// The follow-up work is launched on the main dispatcher with the list state, poll state and focus
// requester.
scope.launch(MainDispatcherLoader.dispatcher) { createPollPresent(listState, state, requester, 13) }
return Unit
}
10 -> {
val state = first as SheetState
val scope = second as CoroutineScope
val function = third as (UserStatus) -> Unit
val userStatus = fourth as UserStatus
// Hides the sheet in the given scope, with a callback built from the function and the status
// value.
IconKt.hide(state, scope, animatableSnapTo(function, userStatus, 6))
return Unit
}
11 -> {
val state = first as SheetState
val scope = second as CoroutineScope
val function = third as (SelfDemoteAction) -> Unit
val selfDemoteAction = fourth as SelfDemoteAction
// Same shape as the branch above, with a self-demote action and selector 7.
IconKt.hide(state, scope, animatableSnapTo(function, selfDemoteAction, 7))
return Unit
}
12 -> {
val context = first as Context
val text = second as String
val label = third as String
val setupState = fourth as SecureBackupSetupState
// The saved event is sent only after the copy returns; if copying throws, no event is sent.
Clipboards.copyToClipboard(context, text, label)
setupState.eventSink.invoke(SecureBackupSetupEvent.RecoveryKeyHasBeenSaved)
return Unit
}
13 -> {
// Forwards the step, state and both callbacks unchanged.
cancelOrResetFlow(first as OutgoingVerificationState.Step, second as OutgoingVerificationState, third as () -> Unit, fourth as () -> Unit)
return Unit
}
14 -> {
val scope = first as CoroutineScope
val clipboard = second as Clipboard
val code = third as String
val node = fourth as CodeBlockNode
// Launched without waiting, so invoke returns before the clipboard work runs.
scope.launch { derivedStateFlowCollect(clipboard, code, node, 15) }
return Unit
}
// Sends a gallery: each item is mapped to the SDK item of the same kind, keeping the list order,
// and the result of sendGallery is returned.
15 -> {
val timeline = first as RustTimeline
val description = second as String
val mimeType = third as String?
val items = fourth as ArrayList<GalleryItemInfo>
// The description and the third value fill the first and last upload parameters; the middle two
// are null.
return timeline.inner.sendGallery(GalleryUploadParameters(description, null, null, mimeType), items.map { when (it) {
is GalleryItemInfo.Image -> org.gallarel.rustcomponents.sdk.GalleryItemInfo.Image(MediaInfoMappers.map(it.imageInfo), UploadSource.File(Objects.requireNonNull(it.file.path)), null, null, it.thumbnailFile?.let  {  UploadSource.File(it.path) })
is GalleryItemInfo.Video -> org.gallarel.rustcomponents.sdk.GalleryItemInfo.Video(MediaInfoMappers.map(it.videoInfo), UploadSource.File(Objects.requireNonNull(it.file.path)), null, null, it.thumbnailFile?.let  {  UploadSource.File(it.path) })
is GalleryItemInfo.Audio -> org.gallarel.rustcomponents.sdk.GalleryItemInfo.Audio(MediaInfoMappers.map(it.audioInfo), UploadSource.File(Objects.requireNonNull(it.file.path)), null, null)
is GalleryItemInfo.MediaFile -> org.gallarel.rustcomponents.sdk.GalleryItemInfo.File(MediaInfoMappers.map(it.fileInfo), UploadSource.File(Objects.requireNonNull(it.file.path)), null, null)
else -> throw NoWhenBranchMatchedException()
} })
}
16 -> {
// Idle runs the idle action; Preview runs the preview action unless it is sending, so a sending
// preview does nothing; Recording sends a Cancel event; any other state throws.
val state = first as VoiceMessageState
val idleAction = second as () -> Unit
val previewAction = third as () -> Unit
val onRecorderEvent = fourth as (VoiceMessageRecorderEvent) -> Unit
if (state is VoiceMessageState.Idle) idleAction.invoke()
else if (state is VoiceMessageState.Preview) { if (!state.isSending) previewAction.invoke() }
else if (state is VoiceMessageState.Recording) onRecorderEvent.invoke(VoiceMessageRecorderEvent.Cancel)
else {
throw NoWhenBranchMatchedException()
}
return Unit
}
17 -> {
val builder = first as InlineBgStyle.Builder
val firstDrawable = second as Drawable?
val secondDrawable = third as Drawable?
val thirdDrawable = fourth as Drawable?
val instantiation = builder.instantiation
// Each drawable is checked in order, first to third, and the first null throws
// IllegalArgumentException, so a renderer is built only with all three present.
val type = builder.type
if (firstDrawable != null) {
if (secondDrawable != null) {
if (thirdDrawable != null) return MultiLineRenderer(instantiation, type, firstDrawable, secondDrawable, thirdDrawable)
else throw IllegalArgumentException("Required value was null.")
}
else throw IllegalArgumentException("Required value was null.")
}
else throw IllegalArgumentException("Required value was null.")
}
// Like the earlier location teardown, but every Throwable from unregistering is swallowed,
// cancellation included, and updates are removed through the platform manager directly.
18 -> {
val manager = first as LocationManager
val listener = second as LocationListener
val provider = third as AndroidLocationProvider
val receiver = fourth as BroadcastReceiver
try {
provider.context.unregisterReceiver(receiver)
} catch (_: Throwable) {
}
manager.removeUpdates(listener)
return Unit
}
19 -> {
val scaleVelocity = first as ScaleVelocity?
val rotationVelocity = second as RotationVelocity?
val gesture = third as MapPointerGesture
// Starts a scale animation if a scale velocity was given and a rotation animation if a rotation
// velocity was given. For example, 300 ms scale and 500 ms rotation yield 500 ms.
val offset = fourth as DpOffset
// Longest duration of the animations started, or null when none was started
return arrayOf<Duration?>((if (scaleVelocity != null) {
gesture.animateScaleVelocity(scaleVelocity, offset)
scaleVelocity.duration
} else null), 
(if (rotationVelocity != null) {
// The gesture token is read before launch, so the coroutine carries the token current at this
// moment.
val gestureToken = gesture.gestureToken
val continuation = gesture.continuation
val scope = gesture.scope
val rotationVelocityJob = continuation.rotationVelocityJob
// Cancels any earlier rotation animation so only the newly launched one stays stored and running.
if (rotationVelocityJob != null) rotationVelocityJob.cancel(null)
continuation.rotationVelocityJob = scope.launch { animateRotationVelocity(rotationVelocity, gesture, offset, gestureToken) }
rotationVelocity.duration
} else null)).filterNotNull().maxOrNull()
}
20 -> {
val scope = first as CoroutineScope
val function = second as () -> Unit
val state = third as CameraState
// The function is invoked right after the launch, without waiting for the launched work.
val callback = fourth as (Any?) -> Unit
scope.launch { resolverWork(state, callback, 3) }
function.invoke()
return Unit
}
else -> {
// Answers a map resource request by reading it through the provider, unless the request was
// already cancelled.
val provider = first as MlnFfiResourceProvider
val manager = second as ResourceRequest
val resourceId = third as String
val extra = fourth as String
try {
// use closes the request when the block ends, whether it completes normally or throws.
manager.use {
if (!manager.isCancelled) {
val readFunction = provider.read
val resourceResponse = readFunction.invoke(resourceId, extra) as ResourceResponse
manager.complete(resourceResponse)
}
Unit
}
} catch (tr: Throwable) {
// Virtual machine errors are rethrown. Any other failure is only logged, so the request ends
// closed without a response.
if (tr is VirtualMachineError) throw tr
val loggerFunction = provider.getLogger
val invoke = loggerFunction.invoke()
val logger = invoke as co.touchlab.kermit.Logger?
if (logger != null) {
val tag = logger.tag
val severity = Severity.Warn
// Logs only when the logger's minimum severity is at or below Warn.
if (logger.config._minSeverity.compareTo(severity) <= 0) logger.processLog(severity, tag, "Failed to answer the resource request for " + resourceId, tr)
}
}
return Unit
}
}
}
/**
 * Ignores the coroutine argument and selects the location teardown branch.
 */
constructor(coroutine: ProducerCoroutine<*>, manager: LocationManager, listener: LocationListener, provider: AndroidLocationProvider, settingsReceiver: BroadcastReceiver):this(manager, listener, provider, settingsReceiver, 18)
/**
 * Drops the second function and selects the sheet state branch.
 */
constructor(set: Set<*>, function: ()-> Unit, ignoredFunction: ()-> Unit, value: SheetValue, predicate: (SheetValue)-> Boolean):this(set, function, value, predicate, 5)
}
