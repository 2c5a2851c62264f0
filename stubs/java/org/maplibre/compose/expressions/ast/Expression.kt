// Stand-in for maplibre-compose, which can't be had here: only what the app's code names.
package org.maplibre.compose.expressions.ast

/**
 * A style expression that yields a [T].
 */
interface Expression<out T>
