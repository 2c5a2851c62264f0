// Stand-in for the appyx navigation library (com.bumble.appyx), which can't be had here: only
// what the app's code names.
package com.bumble.appyx.core.navigation

/**
 * An element of a navigation model: a target and its state there.
 */
class NavElement<NavTarget, State>(val key: NavTarget, val targetState: State)
