/*
 * Declares an empty interface that DefaultFetchPushForegroundServiceManager implements.
 */
package io.element.android.libraries.push.api.push

interface FetchPushForegroundServiceManager
