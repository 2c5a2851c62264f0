package io.element.android.libraries.push.impl.notifications.conversations

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultNotificationConversationService
