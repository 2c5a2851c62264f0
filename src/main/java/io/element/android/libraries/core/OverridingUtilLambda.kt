/*
 * Runs one of many small function bodies behind a single one-argument call, using the two values
 * captured at construction, strategy and overrider, cast to whatever types that body expects. Most
 * bodies treat overrider as a List and p1 as a Number index, pass the element at that index to the
 * function held in strategy, and return that function's result. The rest build an event from
 * overrider and send it to a state's eventSink, report an inheritance conflict, forward a nullable
 * value to a callback, or remove a window-focus listener from a View, and then return Unit. The
 * fields are vals, so nothing changes between calls, and a classId paired with captured values of
 * the wrong types fails with ClassCastException inside invoke.
 */
package io.element.android.libraries.core

import android.view.View
import io.element.android.features.poll.impl.create.PollFormStateLambda1
import io.element.android.features.preferences.impl.labs.LabsEvent
import io.element.android.features.preferences.impl.labs.LabsState
import io.element.android.features.rageshake.api.logs.LogFilesRemoverLambda0
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesEvent
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesState
import io.element.android.features.space.impl.root.SpaceViewLambda25
import io.element.android.features.space.impl.root.SpaceViewLambda33
import io.element.android.x.ViewWindowFocusListener as AwaitWindowFocusListener
import io.element.android.libraries.core.hash.HashLambda0
import io.element.android.libraries.featureflag.api.FeatureFlagsLambda0
import io.element.android.libraries.featureflag.ui.model.FeatureUiModel
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.ui.model.SelectRoomInfo
import io.element.android.libraries.matrix.ui.safety.AvatarsLambda0
import io.element.android.libraries.mediaviewer.impl.details.MediaBottomSheetState
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryEvent
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryState
import io.element.android.wysiwyg.compose.EditorStyledTextLambda0
import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy

/* Several merged function bodies; classId selects the one that runs. */
class OverridingUtilLambda(
    @JvmField val classId: Int,
    @JvmField val strategy: Any?,
    @JvmField val overrider: Any?,
) : Function1<Any?, Any?> {

    /**
     * p1 is ignored by bodies 1, 7, 8, 11 and 15; it is a descriptor in body 0, an EventId in body
     * 21, and a list index in every other body.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                // The captured overrider is passed as the first argument to inheritanceConflict
                // and the incoming descriptor as the second, so swapping the captured and passed
                // values changes which member is reported in which role.
                val callableMemberDescriptor = (p1 as CallableMemberDescriptor)
                (strategy as OverridingStrategy).inheritanceConflict(overrider as CallableMemberDescriptor, callableMemberDescriptor)
                return Unit
            }

            1 -> {
                (strategy as LabsState).eventSink(LabsEvent.ToggleFeature(overrider as FeatureUiModel))
                return Unit
            }

            2 -> {
                // For overrider [a, b, c] and p1 = 1, element b is passed to the function; p1 = 3
                // makes List.get throw IndexOutOfBoundsException, and a p1 that is not a Number
                // throws ClassCastException.
                return ((strategy as PollFormStateLambda1).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            3 -> {
                return ((strategy as LogFilesRemoverLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            4 -> {
                return ((strategy as LogFilesRemoverLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            5 -> {
                return ((strategy as LogFilesRemoverLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            6 -> {
                return ((strategy as LogFilesRemoverLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            7 -> {
                (strategy as ManageAuthorizedSpacesState).eventSink(ManageAuthorizedSpacesEvent.ToggleSpace((overrider as SpaceRoom).roomId))
                return Unit
            }

            8 -> {
                (strategy as ManageAuthorizedSpacesState).eventSink(ManageAuthorizedSpacesEvent.ToggleSpace((overrider as String)))
                return Unit
            }

            9 -> {
                return ((strategy as SpaceViewLambda33).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            10 -> {
                return ((strategy as SpaceViewLambda33).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            11 -> {
                (strategy as Function1<Any?, Unit>).invoke((overrider as SelectRoomInfo?))
                return Unit
            }

            12 -> {
                return ((strategy as SpaceViewLambda33).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            13 -> {
                val index = (p1 as Number).toInt()
                // The same index is both the lookup key and the first argument, so p1 = 2 leads to
                // invoke(2, overrider[2]).
                return ((strategy as SpaceViewLambda25).invoke(index, (overrider as List<*>).get(index)))
            }

            14 -> {
                return ((strategy as HashLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            15 -> {
                val view = (strategy as View)
                // This detaches the captured listener through whatever ViewTreeObserver the view
                // holds at call time; nothing else is removed.
                view.viewTreeObserver.removeOnWindowFocusChangeListener((overrider as AwaitWindowFocusListener))
                return Unit
            }

            16 -> {
                return ((strategy as FeatureFlagsLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            17 -> {
                return ((strategy as AvatarsLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            18 -> {
                return ((strategy as AvatarsLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            19 -> {
                return ((strategy as AvatarsLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            20 -> {
                return ((strategy as AvatarsLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            21 -> {
                val value = (p1 as EventId)
                    .value
                // The state is cast again to its Details subtype when the event is built, so any
                // other MediaBottomSheetState makes this body throw ClassCastException before an
                // event is sent.
                val details = overrider as MediaBottomSheetState
                (strategy as MediaGalleryState).eventSink(
                    MediaGalleryEvent.ConfirmDelete(
                        value,
                        (details as MediaBottomSheetState.Details).mediaInfo,
                        details.thumbnailSource
                    )
                )
                return Unit
            }

            22 -> {
                return ((strategy as EditorStyledTextLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            23 -> {
                return ((strategy as EditorStyledTextLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            24 -> {
                return ((strategy as EditorStyledTextLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }

            else -> {
                // Any classId outside 0 to 24, negative values included, lands here and takes the
                // same index lookup as bodies 22 to 24.
                return ((strategy as EditorStyledTextLambda0).invoke((overrider as List<*>).get((p1 as Number).toInt())))
            }
        }
    }
}
