package io.element.android.features.linknewdevice.impl

/** Links a new desktop device to the session of the client it holds. */
class LinkNewDesktopHandler(@JvmField val matrixClient: Any? = null)
