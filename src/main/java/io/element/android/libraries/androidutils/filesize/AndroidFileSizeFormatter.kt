package io.element.android.libraries.androidutils.filesize

import android.content.Context
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider

/**
 * Formats file sizes.
 */
class AndroidFileSizeFormatter(@JvmField val context: Context, @JvmField val sdkIntProvider: BuildVersionSdkIntProvider)
