package io.element.android.features.call.impl.ui

/**
 * Holds the messages relayed from the call widget to the widget driver, in arrival order.
 */
class CallScreenPresenter {
    val relayedMessages = mutableListOf<String>()
}
