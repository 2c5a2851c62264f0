package io.element.android.features.call.impl.pip

/** The app's PictureInPicturePresenter, as the application graph names it. */
class PictureInPicturePresenter(@JvmField val activityRef: Any?)
