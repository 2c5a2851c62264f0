package io.element.android.libraries.matrix.impl.permalink

import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder

/**
 * Builds Matrix permalinks; the session graph's permalink-builder binding.
 */
class DefaultPermalinkBuilder : PermalinkBuilder
