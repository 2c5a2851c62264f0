package io.element.android.compound.theme

/**
 * The theme the user picked: light or dark.
 */
enum class Theme { Light, Dark }
