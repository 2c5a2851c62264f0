package io.element.android.libraries.textcomposer.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.compose.BarIcons
import io.element.android.libraries.designsystem.compose.composeIn
import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Duration

/**
 * The composer's voice message views, called in compiled form.
 */
object VoiceMessageViewsKt {
    /**
     * A recorded voice message before it is sent: a play or pause button (usable only when
     * [isInteractive]) and the playback time while playing, else the message's length.
     */
    @Suppress("UNUSED_PARAMETER")
    fun VoiceMessagePreview_ywNIpd4(
        isInteractive: Boolean,
        isPlaying: Boolean,
        showCursor: Boolean,
        waveform: ImmutableList<Float>,
        time: Duration,
        duration: Duration,
        onPlayClick: () -> Unit,
        onPauseClick: () -> Unit,
        onSeek: Function1<*, *>,
        modifier: Modifier?,
        playbackProgress: Float,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = if (isPlaying) onPauseClick else onPlayClick, enabled = isInteractive) {
                Icon(if (isPlaying) BarIcons.Pause else BarIcons.Play, contentDescription = null)
            }
            Text(clock(if (isPlaying) time else duration))
        }
    }

    /** A voice message being recorded: the time recorded so far. */
    @Suppress("UNUSED_PARAMETER")
    fun VoiceMessageRecording_NcHsxvU(
        levels: ImmutableList<Float>,
        duration: Duration,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        Text(clock(duration), modifier ?: Modifier)
    }

    /** Minutes and seconds, as 1:05. */
    private fun clock(duration: Duration): String =
        duration.toComponents { minutes, seconds, _ -> "%d:%02d".format(minutes, seconds) }
}
