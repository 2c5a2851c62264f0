package io.element.android.libraries.core.meta

/** The app's BuildType, as the application graph names it. */
class BuildType
