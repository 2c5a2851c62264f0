package io.element.android.features.rageshake.impl.bugreport

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class BugReportPresenter(
    /** The bug reporter, crash data store, screenshot holder and app scope (providers, in the graph's order). */
    @JvmField val deps: List<Any?> = emptyList(),
)
