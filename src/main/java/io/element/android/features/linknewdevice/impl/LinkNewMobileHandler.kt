package io.element.android.features.linknewdevice.impl

/** Links a new mobile device to the session of the client it holds. */
class LinkNewMobileHandler(@JvmField val matrixClient: Any? = null)
