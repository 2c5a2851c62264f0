package org.maplibre.compose.map

/**
 * Identifies one gesture: the camera changes it causes carry the same token, compared by identity.
 */
internal class GestureToken
