/*
 * Extension accessors and thin wrappers give the library branches one call for each library step.
 * Private state goes through the field helper, which looks the field up and opens it on every
 * access, so nothing is cached and a missing field fails only when first read, with
 * NoSuchFieldException. Private methods are found by exact parameter types and invoked
 * reflectively, so their own exceptions arrive wrapped in InvocationTargetException. The
 * suspending helpers forward to the sheet, animatable, gesture and camera calls, several taking a
 * kind they ignore, and the logger adapter only reorders arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package androidx.compose.runtime

// What GapComposerLambda's library branches reach that their libraries keep private, or that
// sit under other names here: reached here by reflection or by the public calls
// that do the same.

import android.content.Context
import androidx.camera.camera2.adapter.CameraFactoryProvider
import androidx.camera.camera2.impl.CameraInteropStateCallbackRepository
import androidx.camera.camera2.pipe.CameraInterop
import androidx.camera.camera2.pipe.CameraPipe
import androidx.camera.camera2.pipe.core.DurationNs
import androidx.collection.MutableIntObjectMap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.composer.gapbuffer.changelist.ComposerChangeListWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.Severity
import io.element.android.x.camera.CameraAppSetup
import io.element.android.x.camera.CameraXCalls
import java.util.concurrent.Executor
import kotlinx.coroutines.DisposableHandle
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.map.GestureMath.RotationVelocity
import org.maplibre.compose.map.GestureToken
import org.maplibre.compose.map.MapPointerGesture
import androidx.compose.ui.unit.DpOffset

/**
 * getDeclaredField searches only the given class, not its superclasses, and isAccessible lets
 * private fields be read and written.
 */
private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

// Case 0: the composer's private state.
internal val GapComposer.changeListWriter: ComposerChangeListWriter
    get() = field(GapComposer::class.java, "changeListWriter").get(this) as ComposerChangeListWriter

/**
 * The setter writes straight into the composer, and null is a legal value both ways.
 */
internal var GapComposer.nodeCountOverrides: IntArray?
    get() = field(GapComposer::class.java, "nodeCountOverrides").get(this) as IntArray?
    set(value) = field(GapComposer::class.java, "nodeCountOverrides").set(this, value)

/**
 * The cast cannot check the map's key and value types at runtime, so a mismatch shows only where
 * an entry is used.
 */
@Suppress("UNCHECKED_CAST")
internal var GapComposer.providerUpdates: MutableIntObjectMap<PersistentCompositionLocalMap>?
    get() = field(GapComposer::class.java, "providerUpdates").get(this) as MutableIntObjectMap<PersistentCompositionLocalMap>?
    set(value) = field(GapComposer::class.java, "providerUpdates").set(this, value)

/**
 * The parameter types must match the private method exactly, or getDeclaredMethod throws
 * NoSuchMethodException.
 */
internal fun GapComposer.invokeMovableContentLambda(content: MovableContent<Any?>, locals: PersistentCompositionLocalMap, parameter: Any?, force: Boolean) {
    // Boolean::class.javaPrimitiveType matches a primitive boolean parameter, which the boxed
    // Boolean class would not.
    GapComposer::class.java.getDeclaredMethod(
        "invokeMovableContentLambda", MovableContent::class.java, PersistentCompositionLocalMap::class.java, Any::class.java, Boolean::class.javaPrimitiveType,
    ).apply { isAccessible = true }.invoke(this, content, locals, parameter, force)
}

// Case 1: the app component from its parts.
internal fun CameraAppComponentImpl(setup: CameraAppSetup) = CameraXCalls.cameraAppComponent(setup)

// Case 2: CameraPipe's configs, and the provider's shared interop callbacks.
internal fun ThreadConfig(cameraExecutor: Executor, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) =
    CameraPipe.ThreadConfig(defaultCameraExecutor = cameraExecutor)

/**
 * The interop config is passed by name, so every other config parameter keeps its default.
 */
internal fun Config(context: Context, threadConfig: CameraPipe.ThreadConfig, interopConfig: CameraPipe.CameraInteropConfig) =
    CameraPipe.Config(context, threadConfig, cameraInteropConfig = interopConfig)

/**
 * Each read repeats the reflective lookup on the provider's private field.
 */
internal val CameraFactoryProvider.sharedInteropCallbacks: CameraInteropStateCallbackRepository
    get() = field(CameraFactoryProvider::class.java, "sharedInteropCallbacks").get(this) as CameraInteropStateCallbackRepository

/**
 * A direct read of deviceStateCallback, with no reflection, under the name values.
 */
internal val CameraInteropStateCallbackRepository.values get() = deviceStateCallback

/**
 * Likewise renames sessionStateCallback, typed as a capture session listener.
 */
internal val CameraInteropStateCallbackRepository.referenceQueue: CameraInterop.CaptureSessionListener get() = sessionStateCallback

// Case 3: the transition's private flags.
internal val InfiniteTransition.TransitionAnimationState<*, *>.`this$0`: InfiniteTransition
    get() = field(javaClass, "this\$0").get(this) as InfiniteTransition

/**
 * Reached through the private getter method, not a field; invoke returns a boxed Boolean, which
 * the cast unboxes.
 */
internal var InfiniteTransition.refreshChildNeeded: Boolean
    get() = InfiniteTransition::class.java.getDeclaredMethod("getRefreshChildNeeded").apply { isAccessible = true }.invoke(this) as Boolean
    set(value) {
        // The primitive boolean type is needed to find the setter's signature.
        InfiniteTransition::class.java.getDeclaredMethod("setRefreshChildNeeded", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(this, value)
    }

/**
 * javaClass is the state object's runtime class, so the field must be declared on that class
 * itself; getBoolean and setBoolean avoid boxing.
 */
internal var InfiniteTransition.TransitionAnimationState<*, *>.startOnTheNextFrame: Boolean
    get() = field(javaClass, "startOnTheNextFrame").getBoolean(this)
    set(value) = field(javaClass, "startOnTheNextFrame").setBoolean(this, value)

// Case 4: the modal sheet's back handling: kind 1 settles at the partial anchor, kind 2 hides;
// the scrim animation (kind 24) runs back to 0; the completion handler dismisses once hidden.
internal suspend fun bottomSheetImplAnimate(state: SheetState, kind: Int) {
    // Any kind other than 1, not only 2, hides the sheet.
    if (kind == 1) state.partialExpand() else state.hide()
}

/**
 * The cast is unchecked, so the animatable must hold Float values for animateTo(0f) to work; kind
 * is unused.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal suspend fun thumbNodeOnAttach(animatable: Animatable<*, *>, kind: Int) {
    (animatable as Animatable<Float, AnimationVector1D>).animateTo(0f)
}

/**
 * The throwable and kind are ignored; onDismiss runs only if the sheet is no longer visible, so an
 * interrupted hide that leaves it showing does not dismiss.
 */
@Suppress("UNUSED_PARAMETER")
internal fun bottomSheetCompletion(state: SheetState, onDismiss: () -> Unit, kind: Int): (Throwable?) -> Unit = {
    if (!state.isVisible) onDismiss()
}

// Case 5: a restored sheet state; both thresholds are the one function kept.
@Suppress("UNCHECKED_CAST")
internal fun SheetState(anchors: Set<*>, threshold: () -> Unit, value: SheetValue, confirmValueChange: (SheetValue) -> Boolean) =
    SheetState(anchors as Set<SheetValue>, threshold as () -> Float, threshold as () -> Float, value, confirmValueChange)

// Cases 19, 20: the map's fling and camera work.
internal suspend fun animateRotationVelocity(velocity: RotationVelocity, gesture: MapPointerGesture, offset: DpOffset, token: GestureToken) =
    gesture.animateRotationVelocity(velocity, offset, token)

/**
 * Suspends until the camera state yields its projection, then hands that projection to the
 * callback.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun resolverWork(state: CameraState, callback: (Any?) -> Unit, kind: Int) = callback(state.awaitProjection())

// Default case: kermit's config and log call under the names this code uses.
internal val LoggerConfig._minSeverity: Severity get() = minSeverity

/**
 * Kermit takes the throwable before the message, so this adapter swaps the last two arguments.
 */
internal fun Logger.processLog(severity: Severity, tag: String, message: String, throwable: Throwable?) = processLog(severity, tag, throwable, message)
