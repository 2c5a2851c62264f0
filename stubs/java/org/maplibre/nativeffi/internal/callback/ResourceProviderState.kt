// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.internal.callback

/**
 * The state that the renderer keeps for a resource provider callback.
 */
abstract class ResourceProviderState
