package io.element.android.features.lockscreen.impl.unlock.activity

/** The app's PinUnlockActivity, as the application graph names it. */
class PinUnlockActivity : android.app.Activity() {
    /** Set by the graph's inject. */
    lateinit var appPreferencesStore: Any

    /** Set by the graph's inject. */
    lateinit var buildMeta: Any

    /** Set by the graph's inject. */
    lateinit var enterpriseService: Any

    /** Set by the graph's inject. */
    lateinit var featureFlagService: Any

    /** Set by the graph's inject. */
    lateinit var lockScreenService: Any

    /** Set by the graph's inject. */
    lateinit var presenterFactory: Any

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        (application as io.element.android.x.ElementXApplication).appGraph.inject(this)
    }
}
