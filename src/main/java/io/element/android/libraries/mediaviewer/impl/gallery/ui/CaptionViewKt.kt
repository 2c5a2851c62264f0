package io.element.android.libraries.mediaviewer.impl.gallery.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import io.element.android.libraries.designsystem.compose.BarIcons
import io.element.android.libraries.designsystem.compose.composeIn
import io.element.android.libraries.mediaviewer.impl.model.MediaItem
import io.element.android.libraries.voiceplayer.api.VoiceMessageState

/**
 * The gallery's items, called in compiled form.
 */
@OptIn(ExperimentalFoundationApi::class)
object CaptionViewKt {
    /**
     * A file row of the gallery list: the kind's [icon], the file name and size, and a spinner
     * while the file is being checked.
     */
    @Suppress("UNUSED_PARAMETER")
    fun GalleryFileListItemContent(
        filename: String,
        formattedFileSize: String,
        icon: ImageVector,
        isLoading: Boolean,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        Row(
            Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null)
            Column(Modifier.weight(1f)) {
                Text(filename)
                Text(formattedFileSize)
            }
            if (isLoading) CircularProgressIndicator()
        }
    }

    /** An image tile of the gallery grid, by its file name. */
    @Suppress("UNUSED_PARAMETER")
    fun ImageItemView(
        image: MediaItem.Image,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = Tile(image.mediaInfo.filename, onClick, onLongClick, modifier, composer)

    /** A video tile of the gallery grid, by its file name. */
    @Suppress("UNUSED_PARAMETER")
    fun VideoItemView(
        video: MediaItem.Video,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = Tile(video.mediaInfo.filename, onClick, onLongClick, modifier, composer)

    /** A tile of the gallery grid: its file name, clickable and long-clickable. */
    private fun Tile(filename: String, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier, composer: Composer) =
        composeIn(composer) {
            Text(filename, modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick))
        }

    /**
     * A voice message row of the gallery list: a play button, the file name, the player's time,
     * and a spinner while the file is being checked.
     */
    @Suppress("UNUSED_PARAMETER")
    fun VoiceInfoRow(
        state: VoiceMessageState,
        voice: MediaItem.Voice,
        isLoading: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClick) { Icon(BarIcons.Play, contentDescription = null) }
            Column(Modifier.weight(1f)) {
                Text(voice.mediaInfo.filename)
                Text(state.time)
            }
            if (isLoading) CircularProgressIndicator()
        }
    }
}
