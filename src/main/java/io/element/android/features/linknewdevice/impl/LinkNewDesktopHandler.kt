package io.element.android.features.linknewdevice.impl

class LinkNewDesktopHandler
