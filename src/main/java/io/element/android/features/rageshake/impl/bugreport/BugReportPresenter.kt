package io.element.android.features.rageshake.impl.bugreport

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class BugReportPresenter
