/*
 * Holds the flag providers, build metadata and known flags as plain public fields, set by the
 * filling constructor or assigned later.
 */
package io.element.android.libraries.featureflag.impl

import io.element.android.libraries.core.meta.BuildMeta

class DefaultFeatureFlagService {
    // The feature flag providers, the build, and the flags known.
    @JvmField var providers: Set<*>? = null
    @JvmField var buildMeta: BuildMeta? = null
    @JvmField var featureFlags: Set<*>? = null

    /**
     * The no-argument form leaves all three fields null until callers assign them.
     */
    constructor()

    constructor(providers: Set<*>, buildMeta: BuildMeta, featureFlags: Set<*>) {
        this.providers = providers
        this.buildMeta = buildMeta
        this.featureFlags = featureFlags
    }
}
