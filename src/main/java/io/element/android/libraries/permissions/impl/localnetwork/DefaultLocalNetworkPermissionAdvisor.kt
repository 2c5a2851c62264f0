package io.element.android.libraries.permissions.impl.localnetwork

import io.element.android.libraries.core.AppServices
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider

/**
 * Tells whether to ask for the local network permission.
 */
class DefaultLocalNetworkPermissionAdvisor(@JvmField val appServices: AppServices, @JvmField val permissionStateProvider: DefaultPermissionStateProvider, @JvmField val sdkIntProvider: BuildVersionSdkIntProvider)
