package io.element.android.libraries.core.meta

/**
 * What the app is called and which version of it runs.
 */
data class BuildMeta(val applicationName: String, val versionName: String)
