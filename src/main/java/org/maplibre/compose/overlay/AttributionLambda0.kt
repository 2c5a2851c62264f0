/*
 * A zero-argument function whose behavior is fixed by $id, with every branch acting on the one
 * MutableState it holds. Most branches flip, clear or set a Boolean in that state, while branches
 * 11 to 15 read the value as a MediaPlayerControllerState, a no-argument callback or a Boolean
 * callback and return a PlayableState or call the callback. The caller must store a value of the
 * type the chosen branch casts to, or invoke throws.
 */
package org.maplibre.compose.overlay

import androidx.compose.runtime.MutableState
import io.element.android.libraries.mediaviewer.impl.local.PlayableState
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState
import timber.log.Timber

class AttributionLambda0(
    val state: MutableState<Any?>,
    val `$id`: Int,
) : Function0<Any> {
    /**
     * Every branch returns Unit except 11 and 13, which return a new PlayableState.Playable built
     * from the controller state's isVisible.
     */
    override fun invoke(): Any =
        when (`$id`) {
            0 -> {
                // Toggle: true becomes false and false becomes true; a null or non-Boolean value
                // makes the cast throw.
                state.value = !(state.value as Boolean)
                Unit
            }
            1 -> {
                state.value = false
                Unit
            }
            2 -> {
                state.value = !(state.value as Boolean)
                Unit
            }
            3 -> {
                state.value = !(state.value as Boolean)
                Unit
            }
            4 -> {
                state.value = false
                Unit
            }
            5 -> {
                // Clears the state to null, so if the same state is later read by a toggle branch
                // its Boolean cast fails until a Boolean is stored again.
                state.value = null
                Unit
            }
            6 -> {
                state.value = true
                Unit
            }
            7 -> {
                state.value = true
                Unit
            }
            8 -> {
                state.value = false
                Unit
            }
            9 -> {
                state.value = null
                Unit
            }
            10 -> {
                state.value = null
                Unit
            }
            11 -> {
                (PlayableState.Playable((state.value as MediaPlayerControllerState).isVisible))
            }
            12 -> {
                // Logs a warning through Timber before running the stored callback; the state's
                // value itself is left unchanged.
                Timber.Forest.w("Audio focus lost")
                (state.value as Function0<Unit>).invoke()
                Unit
            }
            13 -> {
                (PlayableState.Playable((state.value as MediaPlayerControllerState).isVisible))
            }
            14 -> {
                (state.value as Function1<Boolean, Unit>).invoke(false)
                Unit
            }
            15 -> {
                (state.value as Function1<Boolean, Unit>).invoke(true)
                Unit
            }
            16 -> {
                state.value = true
                Unit
            }
            17 -> {
                state.value = false
                Unit
            }
            18 -> {
                state.value = null
                Unit
            }
            19 -> {
                state.value = !(state.value as Boolean)
                Unit
            }
            else -> {
                // Any $id outside 0 to 19 falls back to storing false.
                state.value = false
                Unit
            }
        }
}
