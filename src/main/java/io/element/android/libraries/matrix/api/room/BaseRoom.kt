package io.element.android.libraries.matrix.api.room

/**
 * A room of the session, joined or not.
 */
interface BaseRoom
