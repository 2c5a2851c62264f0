/*
 * Runs AttributionLambda0 for several ids against a state holder or callback and checks what each
 * one writes or calls. Timber is planted around one call to capture the line it logs, then
 * uprooted.
 */
package org.maplibre.compose.overlay

import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.mediaviewer.impl.local.PlayableState
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState
import org.junit.Assert.assertEquals
import org.junit.Test
import timber.log.Timber

class AttributionLambda0Test {
    /**
     * Wraps the value in a state, runs the lambda with that id once, and returns what the state
     * holds afterwards.
     */
    private fun run(id: Int, value: Any?) = mutableStateOf(value).also { AttributionLambda0(it, id)() }.value

    @Test
    fun stateSettersAndCallbacks() {
        // Ids 0 and 19 each write a fixed value: 0 turns false into true and 19 turns true into
        // false.
        assertEquals(listOf(true, false), listOf(run(0, false), run(19, true)))
        // Ids 1 and 42 write false, 6 writes true and 5 clears the state to null.
        assertEquals(listOf(false, false, true, null), listOf(run(1, true), run(42, true), run(6, false), run(5, "sheet")))
        // Id 11 reads the controller state and returns it as a Playable state.
        assertEquals(PlayableState.Playable(true), AttributionLambda0(mutableStateOf(MediaPlayerControllerState(true, 0)), 11)())
        val calls = mutableListOf<Any>()
        val log = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { calls += message }
        }
        Timber.plant(log)
        // Id 12 logs "Audio focus lost" before calling the captured pause callback.
        run(12, { calls += "pause" })
        Timber.uproot(log)
        // Ids 14 and 15 call the captured callback, with false and with true.
        run(14, { it: Boolean -> calls += it })
        run(15, { it: Boolean -> calls += it })
        assertEquals(listOf("Audio focus lost", "pause", false, true), calls)
    }
}
