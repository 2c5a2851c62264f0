package io.element.android.libraries.matrix.impl.room.alias

/**
 * Checks room aliases.
 */
class DefaultRoomAliasHelper
