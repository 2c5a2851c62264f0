package io.element.android.services.toolbox.impl.strings

/**
 * Gives the app's strings.
 */
class AndroidStringProvider
