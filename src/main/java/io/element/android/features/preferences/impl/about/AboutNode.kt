package io.element.android.features.preferences.impl.about

/** The app's AboutNode, as the session graph names it (a key of its node map). */
class AboutNode
