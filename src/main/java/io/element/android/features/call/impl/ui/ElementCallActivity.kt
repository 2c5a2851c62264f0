package io.element.android.features.call.impl.ui

/** The app's ElementCallActivity, as the application graph names it. */
class ElementCallActivity : android.app.Activity() {
    /** Set by the graph's inject. */
    lateinit var appPreferencesStore: Any

    /** Set by the graph's inject. */
    lateinit var audioFocus: Any

    /** Set by the graph's inject. */
    lateinit var buildMeta: Any

    /** Set by the graph's inject. */
    lateinit var consoleMessageLogger: Any

    /** Set by the graph's inject. */
    lateinit var enterpriseService: Any

    /** Set by the graph's inject. */
    lateinit var featureFlagService: Any

    /** Set by the graph's inject. */
    lateinit var pictureInPicturePresenter: Any

    /** Set by the graph's inject. */
    lateinit var presenterFactory: Any

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        (application as io.element.android.x.ElementXApplication).appGraph.inject(this)
    }
}
