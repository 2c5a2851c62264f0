// Stand-in for the appyx navigation library (com.bumble.appyx), which can't be had here: only
// what the app's code names.
package com.bumble.appyx.core.plugin

/**
 * A plugin handed to a node when it is created.
 */
interface Plugin
