package io.element.android.features.poll.impl.create

/**
 * The key or content type of an item in the poll form's answer list.
 */
interface PollFormStateLambda1 : (Any?) -> Any?
