package io.element.android.features.lockscreen.impl.pin

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultPinCodeManager(
    /** The three dependencies the graph builds it on, in the order it passes them. */
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
)
