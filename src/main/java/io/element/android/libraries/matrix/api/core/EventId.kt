package io.element.android.libraries.matrix.api.core

/**
 * The id of an event, such as "$abc".
 */
data class EventId(@JvmField val value: String)
