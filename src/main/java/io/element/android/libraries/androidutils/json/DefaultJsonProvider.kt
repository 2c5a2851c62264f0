package io.element.android.libraries.androidutils.json

/**
 * Gives the JSON (de)serializer.
 */
class DefaultJsonProvider
