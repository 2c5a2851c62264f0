package io.element.android.libraries.androidutils.file

/** Deletes the temporary files that a picked or processed media left behind. */
class DefaultTemporaryUriDeleter(
    /** The application context. */
    @JvmField val context: Any? = null,
)
