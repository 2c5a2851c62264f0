package io.element.android.features.login.impl.accesscontrol

import io.element.android.features.login.api.accesscontrol.AccountProviderAccessControl

/** Which account providers may be used: asks whether the build is an enterprise one and the enterprise service. */
class DefaultAccountProviderAccessControl(
    /** The enterprise-build check factory. */
    @JvmField val isEnterpriseBuild: Any?,
    /** Provider of the enterprise service. */
    @JvmField val enterpriseService: Any?,
) : AccountProviderAccessControl
