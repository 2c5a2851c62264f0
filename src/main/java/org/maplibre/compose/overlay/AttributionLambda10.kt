/*
 * A two-argument function whose $id picks one of eighteen behaviors, each using the four captured
 * values under different casts. All branches but 3 take p1 as the Composer: some read p2 as
 * changed flags and call skipToGroupEnd when shouldExecute reports that the group may be skipped,
 * while others ignore p2 and pass their target a value from ComposeCalls.updateChangedFlags.
 * Branch 3 is not composable; it takes p2 as a Float drag delta and moves an
 * ExpandableBottomSheetLayoutState between two int bounds. The captured values must match the
 * casts of the chosen branch, or invoke throws.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package org.maplibre.compose.overlay

import io.element.android.libraries.matrix.ui.components.SessionDetailsViewKt
import io.element.android.libraries.designsystem.compose.ComposeCalls
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import io.element.android.x.DebugNavStateNodeHostKt
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import com.bumble.appyx.utils.customisations.NodeCustomisationDirectoryImpl
import io.element.android.compound.theme.ElementThemeKt
import io.element.android.compound.theme.Theme
import io.element.android.compound.tokens.generated.SemanticColors
import io.element.android.libraries.designsystem.components.ExpandableBottomSheetLayoutState
import io.element.android.libraries.designsystem.components.ExpandableBottomSheetLayoutState.Position
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.matrix.ui.media.contentvalidation.ContentValidationValue
import io.element.android.libraries.matrix.ui.media.contentvalidation.ContentValidationValue.Loading
import io.element.android.libraries.mediaviewer.impl.details.MediaBottomSheetState
import io.element.android.libraries.mediaviewer.impl.details.MediaDetailsBottomSheetKt
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryState
import io.element.android.libraries.mediaviewer.impl.gallery.ui.CaptionViewKt
import io.element.android.libraries.mediaviewer.impl.model.MediaItem
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNodeKt
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPageData
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerState
import io.element.android.libraries.permissions.api.localnetwork.LocalNetworkPermissionDialog
import io.element.android.libraries.roomselect.impl.RoomSelectState
import io.element.android.libraries.textcomposer.model.VoiceMessageState
import io.element.android.libraries.voiceplayer.api.VoiceMessageState as VoicePlayerVoiceMessageState
import io.element.android.services.apperror.api.`AppErrorViewKt$$ExternalSyntheticLambda1`
import io.element.android.x.MainActivityLambda4
import io.sentry.`Breadcrumb$$ExternalSyntheticOutline0`
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import io.element.android.libraries.permissions.impl.localnetwork.LocalNetworkPermissionDialogViewKt
import io.element.android.libraries.textcomposer.components.VoiceMessageViewsKt
import io.element.android.libraries.mediaviewer.impl.gallery.ui.MediaGalleryViewKt
import kotlinx.coroutines.channels.`BufferedChannel$$ExternalSyntheticLambda2`
import me.saket.telephoto.flick.RealFlickToDismissState
import tech.itcode.messenger.R

/**
 * The four captured values stay untyped and unchecked until invoke casts them, so a wrong value
 * for the chosen $id surfaces only when the function is called.
 */
class AttributionLambda10(
    val `$profile`: Any?,
    val `$collectedOverrideColor`: Any?,
    val `$uriHandler`: Any?,
    val `$collectedContained`: Any?,
    val `$id`: Int,
) : Function2<Any?, Any?, Any> {

    // The extra int is accepted but not used; only the last one selects the branch.
    constructor(
        `$profile`: Any?,
        `$collectedOverrideColor`: Any?,
        `$uriHandler`: Any?,
        `$collectedContained`: Any?,
        ignored: Int,
        `$id`: Int,
    ) : this(`$profile`, `$collectedOverrideColor`, `$uriHandler`, `$collectedContained`, `$id`)

    /**
     * Returns Unit for every branch; nothing the targets produce is handed back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (`$id`) {
            // $profile is called as a composable taking a list, a text style, the composer and
            // flags; the list is the value of the $uriHandler state, and the style is the
            // AttributionStyle's textStyle recolored with the Color held in the
            // $collectedContained state.
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // shouldExecute gets true unless the low two bits of changed equal 2, e.g. changed
                // = 2 gives false and lets the composer skip, while 0 or 3 runs the body; the
                // lowest bit is passed on as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    (
                        `$profile` as (
                            List<*>,
                            TextStyle,
                            Composer,
                            Int,
                        ) -> Unit
                    ).invoke(
                        (`$uriHandler` as State<*>).value as List<*>,
                        (
                            `$collectedOverrideColor` as
                                AttributionStyle
                        ).textStyle.copy(
                            color = (`$collectedContained` as State<*>).value as Color,
                        ),
                        composer,
                        0,
                    )
                } else {
                    // Skipping leaves the content composed last time for this group in place
                    // instead of calling the target again.
                    composer.skipToGroupEnd()
                }
            }
            // Branches 1, 2, 4, 6, 7, 10, 11, 13 and 15 share one shape: they ignore p2 and pass
            // the four captured values in order, then p1 as the composer and a value from
            // updateChangedFlags; here they are three Strings and a Modifier.
            1 -> {
                SessionDetailsViewKt.SessionDetailsView_6J8wqBc(
                    `$profile` as String,
                    `$collectedOverrideColor` as String,
                    `$uriHandler` as String,
                    `$collectedContained` as Modifier,
                    p1 as Composer,
                    ComposeCalls.updateChangedFlags(1),
                )
            }
            // The four values go to DebugNavStateNodeHost as an ActivityIntegrationPoint, a
            // Modifier, a NodeCustomisationDirectoryImpl and a MainActivityLambda4.
            2 -> {
                DebugNavStateNodeHostKt.DebugNavStateNodeHost(
                    `$profile` as ActivityIntegrationPoint,
                    `$collectedOverrideColor` as Modifier,
                    `$uriHandler` as NodeCustomisationDirectoryImpl,
                    `$collectedContained` as MainActivityLambda4,
                    p1 as Composer,
                    ComposeCalls.updateChangedFlags(1),
                )
            }
            // Drag handler: $uriHandler holds the current offset, $collectedOverrideColor the
            // lower bound and $collectedContained the upper bound, all as MutableIntState, and
            // $profile is the layout state to update.
            3 -> {
                // The delta is subtracted, so a positive delta lowers the offset; e.g. offset 500
                // and delta 120.4 give 500 - 120 = 380.
                val roundToInt =
                    (
                        `$uriHandler` as MutableIntState
                    ).intValue -
                        (p2 as Float).roundToInt()
                // Lower clamp: with a lower bound of 400 the 380 above becomes 400.
                val coerceAtLeast =
                    max(
                        (`$collectedOverrideColor` as MutableIntState).intValue,
                        roundToInt,
                    )
                // The upper clamp is applied after the lower one, so if the lower bound ever
                // exceeds the upper bound the result is the upper bound; internalPosition is set
                // before the clamped offset is written back into $uriHandler.
                val coerceAtMost =
                    min((`$collectedContained` as MutableIntState).intValue, coerceAtLeast)
                (
                    `$profile` as
                        ExpandableBottomSheetLayoutState
                ).internalPosition =
                    when (coerceAtMost) {
                        (
                            `$collectedContained` as
                                MutableIntState
                        ).intValue -> {
                            // Equality with the upper bound is tested first, so when both bounds
                            // are equal the position is EXPANDED rather than COLLAPSED.
                            Position.EXPANDED
                        }
                        (
                            `$collectedOverrideColor` as
                                MutableIntState
                        ).intValue -> {
                            // Landing exactly on the lower bound, like the 400 above, gives
                            // COLLAPSED.
                            Position.COLLAPSED
                        }
                        else -> {
                            // Any offset strictly between the bounds counts as DRAGGING.
                            Position.DRAGGING
                        }
                    }
                (
                    `$uriHandler` as
                        MutableIntState
                ).intValue = coerceAtMost
            }
            // Forwards a String and two TextStyles, then a Modifier, to AdaptativeTitle.
            4 -> {
                MediaGalleryViewKt.AdaptativeTitle(
                    `$profile` as String,
                    `$collectedOverrideColor` as TextStyle,
                    `$uriHandler` as TextStyle,
                    `$collectedContained` as Modifier,
                    p1 as Composer,
                    ComposeCalls.updateChangedFlags(1),
                )
            }
            // Renders the ComposableLambda in $uriHandler inside ElementTheme, using the Theme
            // currently held in the $collectedContained state and the two SemanticColors from
            // $profile and $collectedOverrideColor; the remaining arguments are fixed.
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ElementThemeKt.ElementTheme(
                        (`$collectedContained` as State<*>).value as Theme,
                        false,
                        false,
                        `$profile` as SemanticColors,
                        `$collectedOverrideColor` as SemanticColors,
                        null,
                        null,
                        null,
                        `$uriHandler` as ComposableLambda,
                        composer,
                        0,
                        462,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Forwards a delete-confirmation sheet state, a one-argument callback, a no-argument
            // callback and a Modifier.
            6 -> {
                MediaDetailsBottomSheetKt.MediaDeleteConfirmationBottomSheet(
                    `$profile` as MediaBottomSheetState.DeleteConfirmation,
                    `$collectedOverrideColor` as Function1<*, *>,
                    `$uriHandler` as () -> Unit,
                    `$collectedContained` as Modifier,
                    p1 as Composer,
                    ComposeCalls.updateChangedFlags(1),
                )
            }
            // Same forwarding shape as its neighbors, but it passes updateChangedFlags(9) where
            // the others pass 1.
            7 -> {
                MediaGalleryViewKt.MediaGalleryView(
                    `$profile` as MediaGalleryState,
                    `$collectedOverrideColor` as () -> Unit,
                    `$uriHandler` as Function1<*, *>,
                    `$collectedContained` as Modifier,
                    p1 as Composer,
                    ComposeCalls.updateChangedFlags(9),
                )
            }
            // Builds a file list row for an audio item from its mediaInfo filename and formatted
            // size, with the audio icon.
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val mediaInfo = (`$profile` as MediaItem.Audio).mediaInfo
                    val filename = mediaInfo.filename
                    val formattedFileSize = mediaInfo.formattedFileSize
                    val vector =
                        ComposeCalls.vectorResource(R.drawable.ic_compound_audio, 6, composer)
                    CaptionViewKt.GalleryFileListItemContent(
                        filename,
                        formattedFileSize,
                        vector,
                        (`$collectedOverrideColor` as ContentValidationValue) is Loading,
                        `$uriHandler` as () -> Unit,
                        `$collectedContained` as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Identical to branch 8 except that $profile must be a MediaItem.File and the
            // attachment icon is used.
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val mediaInfo = (`$profile` as MediaItem.File).mediaInfo
                    val filename = mediaInfo.filename
                    val formattedFileSize = mediaInfo.formattedFileSize
                    val vector =
                        ComposeCalls.vectorResource(R.drawable.ic_compound_attachment, 6, composer)
                    // $uriHandler and $collectedContained go through unchanged as the row's two
                    // no-argument callbacks.
                    CaptionViewKt.GalleryFileListItemContent(
                        filename,
                        formattedFileSize,
                        vector,
                        (`$collectedOverrideColor` as ContentValidationValue) is Loading,
                        `$uriHandler` as () -> Unit,
                        `$collectedContained` as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Forwards an image item, two no-argument callbacks and a Modifier; branch 11 does the
            // same for a video item.
            10 -> {
                CaptionViewKt.ImageItemView(
                    `$profile` as MediaItem.Image,
                    `$collectedOverrideColor` as () -> Unit,
                    `$uriHandler` as () -> Unit,
                    `$collectedContained` as Modifier,
                    p1 as Composer,
                    ComposeCalls.updateChangedFlags(1),
                )
            }
            11 -> {
                CaptionViewKt.VideoItemView(
                    `$profile` as MediaItem.Video,
                    `$collectedOverrideColor` as () -> Unit,
                    `$uriHandler` as () -> Unit,
                    `$collectedContained` as Modifier,
                    p1 as Composer,
                    ComposeCalls.updateChangedFlags(1),
                )
            }
            // Shows the voice info row; unlike branches 8 and 9, the loading flag is read from
            // $uriHandler, and $collectedOverrideColor holds the voice item itself.
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    CaptionViewKt.VoiceInfoRow(
                        `$profile` as VoicePlayerVoiceMessageState,
                        `$collectedOverrideColor` as MediaItem.Voice,
                        (`$uriHandler` as ContentValidationValue) is Loading,
                        `$collectedContained` as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Forwards the flick-to-dismiss state and three callbacks taking two, one and one
            // arguments, in that order.
            13 -> {
                MediaViewerNodeKt.DismissFlickEffects(
                    `$profile` as RealFlickToDismissState,
                    `$collectedOverrideColor` as Function2<*, *, *>,
                    `$uriHandler` as Function1<*, *>,
                    `$collectedContained` as Function1<*, *>,
                    p1 as Composer,
                    ComposeCalls.updateChangedFlags(1),
                )
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Fades the page content in and out as the Boolean in the $profile state
                    // changes; a false or non-Boolean value is not treated alike, since only a
                    // Boolean passes the cast.
                    ComposeCalls.AnimatedVisibility(
                        (`$profile` as MutableState<*>).value as Boolean,
                        null,
                        fadeIn(),
                        fadeOut(),
                        null,
                        ComposeCalls.rememberComposableLambda(
                            -335200471,
                            true,
                            `BufferedChannel$$ExternalSyntheticLambda2`(
                                `$collectedOverrideColor` as MediaViewerPageData,
                                `$uriHandler` as MediaViewerState,
                                `$collectedContained` as () -> Unit,
                                28,
                            ),
                            composer,
                            54,
                        ),
                        composer,
                        200064,
                        18,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Forwards a local network permission dialog state, two no-argument callbacks and a
            // Modifier.
            15 -> {
                LocalNetworkPermissionDialogViewKt.LocalNetworkPermissionDialogView(
                    `$profile` as LocalNetworkPermissionDialog,
                    `$collectedOverrideColor` as () -> Unit,
                    `$uriHandler` as () -> Unit,
                    `$collectedContained` as Modifier,
                    p1 as Composer,
                    ComposeCalls.updateChangedFlags(1),
                )
            }
            // Room selection top bar; the four captured values are cast once into locals, before
            // the skip check, so a wrong type throws even when the group would be skipped.
            16 -> {
                val state = `$profile` as RoomSelectState
                val onBackClick = `$collectedOverrideColor` as () -> Unit
                val selectedState = `$uriHandler` as MutableState<*>
                val onSelect = `$collectedContained` as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The title depends on the selection mode.
                    val groupKey: Int
                    val titleRes: Int
                    // Mode ordinal 0 titles the bar with common_forward_message and ordinal 1 with
                    // common_send_to, each under its own group key; any other ordinal ends in a
                    // throw.
                    when (state.mode.ordinal) {
                        0 -> {
                            groupKey = -1234573009
                            titleRes = R.string.common_forward_message
                        }
                        1 -> {
                            groupKey = -1234569913
                            titleRes = R.string.common_send_to
                        }
                        else -> throw `Breadcrumb$$ExternalSyntheticOutline0`.m(-1234574948, composer, false)
                    }
                    // The title resource picked above is resolved into the first argument, and the
                    // two remembered composable lambdas capture onBackClick, state and
                    // selectedState, and state and onSelect, respectively.
                    TextKt.TopAppBar(
                        `Breadcrumb$$ExternalSyntheticOutline0`.m(composer, groupKey, titleRes, composer, false),
                        null,
                        ComposeCalls.rememberComposableLambda(
                            -1695016895,
                            true,
                            `AppErrorViewKt$$ExternalSyntheticLambda1`(onBackClick, state, selectedState, 16),
                            composer,
                            54,
                        ),
                        ComposeCalls.rememberComposableLambda(
                            -49686230,
                            true,
                            `AttributionKt$$ExternalSyntheticLambda8`(11, state, onSelect),
                            composer,
                            54,
                        ),
                        null,
                        null,
                        composer,
                        3456,
                        114,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any $id not matched above lands here and renders the voice message state; as in
                // branch 16 the casts run before the skip check.
                val state = `$profile` as VoiceMessageState
                val onPlayClick = `$collectedOverrideColor` as () -> Unit
                val onPauseClick = `$uriHandler` as () -> Unit
                val onSeek = `$collectedContained` as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Each state kind gets its own replace group, so switching between Preview,
                    // Recording and Idle replaces the earlier content instead of reusing its
                    // slots.
                    if (state is VoiceMessageState.Preview) {
                        composer.startReplaceGroup(80190321)
                        // The negation of isSending is passed first, so a preview that is still
                        // sending gets false there; the three callbacks reach only the preview.
                        VoiceMessageViewsKt.VoiceMessagePreview_ywNIpd4(
                            !state.isSending,
                            state.isPlaying,
                            state.showCursor,
                            state.waveform,
                            state.time,
                            state.duration,
                            onPlayClick,
                            onPauseClick,
                            onSeek,
                            null,
                            state.playbackProgress,
                            composer,
                            0,
                        )
                        // Each startReplaceGroup must be closed by endReplaceGroup before the
                        // branch returns, or the composer's group structure no longer matches.
                        composer.endReplaceGroup()
                    } else if (state is VoiceMessageState.Recording) {
                        composer.startReplaceGroup(556798154)
                        // Recording shows only its levels and duration; onPlayClick, onPauseClick
                        // and onSeek are not used here.
                        VoiceMessageViewsKt.VoiceMessageRecording_NcHsxvU(
                            state.levels,
                            state.duration,
                            null,
                            composer,
                            0,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Only Idle is accepted past this point; any other state kind ends in a
                        // throw.
                        if (state != VoiceMessageState.Idle) {
                            throw `Breadcrumb$$ExternalSyntheticOutline0`.m(556773684, composer, false)
                        }
                        // Idle opens and closes an empty group, so it still has a group of its
                        // own, like the Preview and Recording branches.
                        composer.startReplaceGroup(81060336)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
