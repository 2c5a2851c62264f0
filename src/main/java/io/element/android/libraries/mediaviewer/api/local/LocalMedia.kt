package io.element.android.libraries.mediaviewer.api.local

import android.net.Uri

/**
 * A media file on the device: where it is, its type and the name it is saved under.
 */
data class LocalMedia(val uri: Uri, val mimeType: String, val name: String)
