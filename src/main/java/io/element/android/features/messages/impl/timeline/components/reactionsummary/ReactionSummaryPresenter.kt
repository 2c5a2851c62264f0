package io.element.android.features.messages.impl.timeline.components.reactionsummary

/** Presents who reacted to a message with which reaction. */
class ReactionSummaryPresenter(
    /** The joined room the message is in. */
    @JvmField val room: Any? = null,
)
