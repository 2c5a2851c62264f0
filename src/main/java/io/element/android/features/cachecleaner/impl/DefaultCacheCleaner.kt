package io.element.android.features.cachecleaner.impl

/** The app's DefaultCacheCleaner, as the application graph names it. */
class DefaultCacheCleaner
