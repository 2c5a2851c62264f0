package io.element.android.libraries.dateformatter.impl.di

/**
 * The date formatters' source of the time zone.
 */
class `DateFormatterBindingContainer$$ExternalSyntheticLambda0`
