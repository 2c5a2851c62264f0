// Stand-in for the appyx navigation library (com.bumble.appyx), which can't be had here: only
// what the app's code names.
package com.bumble.appyx.core.modality

/**
 * What a node is created with: its parent's context (nothing more is named by the app's code).
 */
class BuildContext
