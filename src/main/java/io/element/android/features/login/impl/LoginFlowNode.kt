package io.element.android.features.login.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import kotlinx.coroutines.CoroutineScope

/** A screen node; LogoutNodeAssistedFactory.Impl id 7 builds it. */
class LoginFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    accountProviderDataSource: AccountProviderDataSource,
    defaultOAuthActionFlow: DefaultOAuthActionFlow,
    coroutineScope: CoroutineScope,
    defaultElementClassicConnection: DefaultElementClassicConnection,
    defaultPreferencesEntryPoint: DefaultPreferencesEntryPoint
) : Node(buildContext, plugins = plugins)
