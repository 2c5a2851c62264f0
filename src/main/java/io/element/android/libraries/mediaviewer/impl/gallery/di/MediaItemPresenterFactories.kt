package io.element.android.libraries.mediaviewer.impl.gallery.di

/**
 * The presenter factories of the media items, by item type.
 */
class MediaItemPresenterFactories(@JvmField val factories: Map<*, *>)
