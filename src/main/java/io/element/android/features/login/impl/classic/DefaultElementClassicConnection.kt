package io.element.android.features.login.impl.classic

/** The connection to a classic app install: its intent factory, the app scope, the authentication service and the client builder (providers, in the graph's order). */
class DefaultElementClassicConnection(@JvmField val deps: List<Any?> = emptyList())
