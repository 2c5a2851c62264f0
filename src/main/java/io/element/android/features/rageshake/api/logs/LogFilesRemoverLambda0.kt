package io.element.android.features.rageshake.api.logs

/**
 * The key or content type of an item in a list of the bug report screens.
 */
interface LogFilesRemoverLambda0 : (Any?) -> Any?
