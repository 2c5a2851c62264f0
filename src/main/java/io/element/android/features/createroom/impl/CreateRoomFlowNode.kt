package io.element.android.features.createroom.impl

/** The app's CreateRoomFlowNode, as the session graph names it (a key of its node map). */
class CreateRoomFlowNode
