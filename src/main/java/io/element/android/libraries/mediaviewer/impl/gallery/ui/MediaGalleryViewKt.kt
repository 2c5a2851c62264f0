package io.element.android.libraries.mediaviewer.impl.gallery.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import io.element.android.libraries.designsystem.compose.BarIcons
import io.element.android.libraries.designsystem.compose.composeIn
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryState

/**
 * The gallery screen and its title, called in compiled form.
 */
object MediaGalleryViewKt {
    /** The gallery screen: a back button over the gallery's content. */
    @Suppress("UNUSED_PARAMETER")
    fun MediaGalleryView(
        state: MediaGalleryState,
        onBackClick: () -> Unit,
        onItemClick: Function1<*, *>,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        Column(modifier) {
            IconButton(onClick = onBackClick) { Icon(BarIcons.Back, contentDescription = null) }
        }
    }

    /** A one-line title in [style], that turns to [smallStyle] when it doesn't fit. */
    @Suppress("UNUSED_PARAMETER")
    fun AdaptativeTitle(
        text: String,
        style: TextStyle,
        smallStyle: TextStyle,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        var small by remember(text) { mutableStateOf(false) }
        Text(
            text,
            modifier,
            style = if (small) smallStyle else style,
            maxLines = 1,
            onTextLayout = { if (it.hasVisualOverflow) small = true },
        )
    }
}
