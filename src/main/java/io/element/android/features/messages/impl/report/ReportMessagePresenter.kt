package io.element.android.features.messages.impl.report

/** Names the graph factories nested in it. */
class ReportMessagePresenter {
    interface Factory {
        class Impl : Factory
    }
}
