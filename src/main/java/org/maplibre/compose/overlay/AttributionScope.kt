package org.maplibre.compose.overlay

/**
 * The receiver of the attribution overlay's content: the items shown inside it.
 */
internal interface AttributionScope
