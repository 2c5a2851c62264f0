package com.caverock.androidsvg

import android.content.Context

/**
 * A merged holder of the objects that one of the app's bindings builds; kind selects the use.
 */
class SVG(@JvmField val context: Context?, @JvmField val wallClock: Any?, @JvmField val monotonicClock: Any?, @JvmField val kind: Int) {
    // The slots node factories read (room flow, join room).
    @JvmField var rootElement: Any? = null
    @JvmField var cssRules: Any? = null
    @JvmField var idToElementMap: Any? = null

    // As the intent resolver (IntentResolver.MetroFactory kind 0): the parsers and handlers it asks.
    @JvmField var deepLinkParser: Any? = null
    @JvmField var loginIntentResolver: Any? = null
    @JvmField var oAuthIntentResolver: Any? = null
    @JvmField var permalinkParser: Any? = null
    @JvmField var shareIntentHandler: Any? = null

    constructor(deepLinkParser: Any?, loginIntentResolver: Any?, oAuthIntentResolver: Any?, permalinkParser: Any?, shareIntentHandler: Any?) :
        this(null, null, null, 0) {
        this.deepLinkParser = deepLinkParser
        this.loginIntentResolver = loginIntentResolver
        this.oAuthIntentResolver = oAuthIntentResolver
        this.permalinkParser = permalinkParser
        this.shareIntentHandler = shareIntentHandler
    }

    /** As a node factory's holder (room flow kind 28, join room kind 29): its three slots, the kind last. */
    constructor(rootElement: Any?, cssRules: Any?, idToElementMap: Any?, kind: Int) : this(null as Context?, null, null, kind) {
        this.rootElement = rootElement
        this.cssRules = cssRules
        this.idToElementMap = idToElementMap
    }
}
