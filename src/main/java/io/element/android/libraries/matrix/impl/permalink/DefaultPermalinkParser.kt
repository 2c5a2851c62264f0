package io.element.android.libraries.matrix.impl.permalink

/**
 * Parses Matrix permalinks.
 */
class DefaultPermalinkParser
