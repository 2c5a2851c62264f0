package io.element.android.features.migration.impl

/** The app's MigrationPresenter, as the application graph names it. */
class MigrationPresenter
