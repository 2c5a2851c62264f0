package io.element.android.features.call.impl.ui

/** The app's IncomingCallActivity, as the application graph names it. */
class IncomingCallActivity : android.app.Activity() {
    /** Set by the graph's inject. */
    lateinit var activeCallManager: Any

    /** Set by the graph's inject. */
    lateinit var appCoroutineScope: Any

    /** Set by the graph's inject. */
    lateinit var appPreferencesStore: Any

    /** Set by the graph's inject. */
    lateinit var buildMeta: Any

    /** Set by the graph's inject. */
    lateinit var elementCallEntryPoint: Any

    /** Set by the graph's inject. */
    lateinit var enterpriseService: Any

    /** Set by the graph's inject. */
    lateinit var featureFlagService: Any

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        (application as io.element.android.x.ElementXApplication).appGraph.inject(this)
    }
}
