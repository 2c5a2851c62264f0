/*
 * Each instance builds one resolver over the camera info it is given and forwards the
 * priority-based feature resolution to it. The static missing-use-case check instead goes through
 * a single shared resolver whose camera info is a proxy. Both paths use call, which finds the
 * resolver's private method by name and argument count, opens it, and invokes it on the chosen
 * resolver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import androidx.camera.core.SessionConfig
import androidx.camera.core.UseCase
import androidx.camera.core.featuregroup.GroupableFeature
import androidx.camera.core.featuregroup.impl.resolver.DefaultFeatureGroupResolver
import androidx.camera.core.featuregroup.impl.resolver.FeatureGroupResolutionResult
import androidx.camera.core.impl.CameraInfoInternal
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * The camera's feature group resolver under its merged name: the steps that the merged
 * resolveFeatureGroup calls are the resolver's own, which it keeps private.
 */
class AtomicReference(cameraInfoInternal: CameraInfoInternal) {
    private val resolver = DefaultFeatureGroupResolver(cameraInfoInternal)

    fun getFeatureListResolvedByPriority(
        sessionConfig: SessionConfig,
        preferredFeatures: List<GroupableFeature>,
        index: Int,
        chosenFeatures: List<GroupableFeature>,
    ): FeatureGroupResolutionResult = call(
        resolver, "getFeatureListResolvedByPriority", sessionConfig, preferredFeatures, index, chosenFeatures,
    ) as FeatureGroupResolutionResult

    /**
     * Built once with the companion; the proxy throws UnsupportedOperationException on every
     * camera info call, so only checks that never touch camera info can run on it.
     */
    companion object {
        // The use case check reads nothing of the camera.
        private val anyResolver = DefaultFeatureGroupResolver(
            Proxy.newProxyInstance(CameraInfoInternal::class.java.classLoader, arrayOf(CameraInfoInternal::class.java)) { _, _, _ ->
                throw UnsupportedOperationException()
            } as CameraInfoInternal
        )

        @JvmStatic
        fun getMissingUseCase(feature: GroupableFeature, useCases: List<UseCase>): FeatureGroupResolutionResult.UseCaseMissing? =
            call(anyResolver, "getMissingUseCase", feature, useCases) as FeatureGroupResolutionResult.UseCaseMissing?

        private fun call(resolver: DefaultFeatureGroupResolver, name: String, vararg args: Any?): Any? {
            // Matching uses name and argument count only; first throws NoSuchElementException if
            // nothing matches.
            val method = DefaultFeatureGroupResolver::class.java.declaredMethods.first { it.name == name && it.parameterCount == args.size }
            method.isAccessible = true
            try {
                return method.invoke(resolver, *args)
            } catch (e: InvocationTargetException) {
                // Rethrows what the method itself threw, so callers see that exception instead of
                // the reflective wrapper.
                throw e.targetException
            }
        }
    }
}
