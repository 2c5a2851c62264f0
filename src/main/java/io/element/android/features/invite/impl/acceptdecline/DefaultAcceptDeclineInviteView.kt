package io.element.android.features.invite.impl.acceptdecline

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultAcceptDeclineInviteView
