package io.element.android.libraries.dateformatter.impl.di

/**
 * A lambda of the date formatter bindings, which the date formatters are built with.
 */
class `DateFormatterBindingContainer$$ExternalSyntheticLambda0`
