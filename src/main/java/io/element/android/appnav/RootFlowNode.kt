/*
 * Declares the root navigation node, which passes only buildContext and plugins on to Node, and a
 * holder whose slots carry the root factory's dependencies as untyped values. The twelve-argument
 * constructor fills every slot. The one-argument form sets only accountProviderAccessControl and
 * leaves the eleven var slots null. RootFlowNodeAssistedFactory.Impl branch 0 reads the slots and
 * casts each one to the factory type it expects, so the holder's Any? field types check nothing
 * themselves.
 */
package io.element.android.appnav

import androidx.room.TransactionElement
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.caverock.androidsvg.SVG
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.login.api.accesscontrol.AccountProviderAccessControl
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.libraries.core.KindToken
import io.element.android.libraries.di.merged.RulerTrackingMap
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The app's root navigation node; RootFlowNodeAssistedFactory.Impl id 0 builds it.
 */
class RootFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    sessionStore: DatabaseSessionStore,
    accountProviderAccessControl: AccountProviderAccessControl,
    navStateFlowFactory: RulerTrackingMap,
    matrixSessionCache: MatrixSessionCache,
    presenter: RootPresenter,
    bugReportEntryPoint: DefaultBugReportEntryPoint,
    elementKey: TransactionElement.Key,
    loadClass: KindToken,
    intentResolver: SVG,
    oAuthActionFlow: DefaultOAuthActionFlow,
    featureFlagService: DefaultFeatureFlagService,
    announcementService: DefaultAnnouncementService,
    analyticsService: AnalyticsService,
    analyticsColdStartWatcher: DefaultAnalyticsColdStartWatcher,
    appCoroutineScope: CoroutineScope,
) : Node(buildContext, plugins = plugins) {
    /**
     * A merged factory class: the media screens keep their gallery data source in it; the root
     * node factory reads its other slots.
     */
    class MetroFactory(@JvmField val accountProviderAccessControl: Any?) {
        /**
         * Branch 0 casts this to Provider and invokes it first, so a holder built with the
         * one-argument constructor fails here with NullPointerException before any other
         * dependency is obtained.
         */
        @JvmField var sessionStore: Any? = null
        /**
         * Must hold a RootNavStateFlowFactory.MetroFactory rather than a plain Provider, or the
         * cast in branch 0 fails.
         */
        @JvmField var navStateFlowFactory: Any? = null
        @JvmField var matrixSessionCache: Any? = null
        /**
         * Must hold a RootPresenter.MetroFactory for branch 0's cast to succeed.
         */
        @JvmField var presenter: Any? = null
        /**
         * Must hold an IntentResolver.MetroFactory, and branch 0 casts its result to SVG.
         */
        @JvmField var intentResolver: Any? = null
        @JvmField var oAuthActionFlow: Any? = null
        @JvmField var featureFlagService: Any? = null
        @JvmField var announcementService: Any? = null
        @JvmField var analyticsService: Any? = null
        @JvmField var analyticsColdStartWatcher: Any? = null
        /**
         * Branch 0 invokes this last, so every other provider has already run if this one fails.
         */
        @JvmField var appCoroutineScope: Any? = null

        /** The application graph builds the root node's factory from its providers, in field order. */
        constructor(
            sessionStore: Any?, accountProviderAccessControl: Any?, navStateFlowFactory: Any?, matrixSessionCache: Any?,
            presenter: Any?, intentResolver: Any?, oAuthActionFlow: Any?, featureFlagService: Any?, announcementService: Any?,
            analyticsService: Any?, analyticsColdStartWatcher: Any?, appCoroutineScope: Any?,
        ) : this(accountProviderAccessControl) {
            // These assignments run after the primary constructor has set
            // accountProviderAccessControl and initialised every var to null, so the null defaults
            // never overwrite the values passed in.
            this.sessionStore = sessionStore
            this.navStateFlowFactory = navStateFlowFactory
            this.matrixSessionCache = matrixSessionCache
            this.presenter = presenter
            this.intentResolver = intentResolver
            this.oAuthActionFlow = oAuthActionFlow
            this.featureFlagService = featureFlagService
            this.announcementService = announcementService
            this.analyticsService = analyticsService
            this.analyticsColdStartWatcher = analyticsColdStartWatcher
            this.appCoroutineScope = appCoroutineScope
        }
    }
}
