package io.element.android.libraries.mediaviewer.impl.datasource

import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter

/**
 * Builds the date separators of the media gallery.
 */
class VirtualItemFactory(@JvmField val dateFormatter: DefaultDateFormatter)
