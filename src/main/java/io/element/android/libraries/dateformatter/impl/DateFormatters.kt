package io.element.android.libraries.dateformatter.impl

import io.element.android.libraries.dateformatter.impl.di.`DateFormatterBindingContainer$$ExternalSyntheticLambda0`
import java.util.Locale
import kotlin.time.Clock

/**
 * The date formatters, for one locale.
 */
class DateFormatters(@JvmField val localeChangeObserver: DefaultLocaleChangeObserver, @JvmField val clock: Clock, @JvmField val bindingLambda: `DateFormatterBindingContainer$$ExternalSyntheticLambda0`, @JvmField val locale: Locale)
