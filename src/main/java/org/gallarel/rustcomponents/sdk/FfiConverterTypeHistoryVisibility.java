package org.gallarel.rustcomponents.sdk;

import io.sentry.DateUtils;

/**
 * Abstract with no members of its own, so it cannot be instantiated directly.
 */
public abstract class FfiConverterTypeHistoryVisibility implements FfiConverterRustBuffer<DateUtils> {

}
