package io.element.android.features.poll.impl.model

/**
 * Builds the state of a poll.
 */
class DefaultPollContentStateFactory
