package io.element.android.features.messages.impl.messagecomposer

/**
 * The room's message composer context, shared by the screens that send through the composer.
 */
class DefaultMessageComposerContext
