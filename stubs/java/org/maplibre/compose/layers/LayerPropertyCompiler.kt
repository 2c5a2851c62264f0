// Stand-in for maplibre-compose, which can't be had here: only what the app's code names.
package org.maplibre.compose.layers

import org.maplibre.compose.expressions.ast.Expression

/**
 * Compiles a layer property's expressions for the renderer and keeps them while they are used.
 */
class LayerPropertyCompiler<T> {
    val compiled = mutableSetOf<Expression<*>>()

    /** Forgets [expression] once no layer uses it. */
    fun release(expression: Expression<*>) {
        compiled.remove(expression)
    }
}
