package io.element.android.services.toolbox.api.systemclock

/**
 * The clock the app reads the time from.
 */
interface SystemClock
