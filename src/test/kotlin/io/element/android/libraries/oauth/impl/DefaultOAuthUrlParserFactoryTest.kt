/*
 * Checks what DefaultOAuthUrlParser.MetroFactory builds for each Int kind when handed a provider
 * of one dependency. Two build overloads feed it either a Provider or a plain value wrapped in
 * one. Each assertion pins the product type for a kind and, where it can be seen, that the
 * dependency was passed through by identity or that a fixed kind number was stored on the product.
 */
package io.element.android.libraries.oauth.impl

import com.brimelio.internal.GzipRequestInterceptor
import dev.zacsweers.metro.Provider
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.rageshake.impl.logs.DefaultLogFilesRemover
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.securebackup.impl.tools.RecoveryKeyTools
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.libraries.core.KindToken
import io.element.android.libraries.core.OptionsHolder
import io.element.android.libraries.core.ScopesHolder
import io.element.android.libraries.core.TraceFactoryHolder
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.matrix.impl.RustClientBuilderProvider
import io.element.android.libraries.matrix.impl.analytics.DefaultGetDatabaseSizesUseCase
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultOAuthUrlParserFactoryTest {
    /**
     * The !! makes a null product fail the test at once.
     */
    private fun build(kind: Int, provider: Provider<*>): Any = DefaultOAuthUrlParser.MetroFactory(provider, kind).invoke()!!
    /**
     * Wraps a plain value in a Provider that returns it on each call. A Provider argument resolves
     * to the more specific overload above instead of being wrapped again.
     */
    private fun build(kind: Int, dependency: Any): Any = build(kind, Provider { dependency })

    @Test
    fun eachKindBuildsItsBindingOverTheProvidedValue() {
        // Kind 0 is expected to wrap the redirect provider itself in an OptionsHolder whose kind
        // is 21.
        val redirect = DefaultOAuthRedirectUrlProvider(AndroidStringProvider())
        (build(0, redirect) as OptionsHolder).let { assertEquals(21, it.kind); assertSame(redirect, it.options) }
        assertTrue(build(1, DefaultBugReporter()) is DefaultLogFilesRemover)
        (build(3, RustEncryptionService()) as LeaveSpacePresenter).let { assertTrue(it.second is RecoveryKeyTools) }
        assertTrue(build(9, DefaultLocaleChangeObserver()) is DateFormatters)
        // Kind 14 gives a KindToken holding 25, and kind 28 below a TraceFactoryHolder holding 16,
        // so the stored number is not the kind passed in.
        assertEquals(25, (build(14, RustClientBuilderProvider()) as KindToken).kind)
        // Kind 20 turns BuildMeta into a user agent provider, and kind 19 must place that same
        // provider in a GzipRequestInterceptor.
        val userAgent = build(20, BuildMeta("Sample Chat", "1.0")) as DefaultUserAgentProvider
        assertSame(userAgent, (build(19, userAgent) as GzipRequestInterceptor).userAgentProvider)
        assertEquals(16, (build(28, RetrofitFactory()) as TraceFactoryHolder).kind)
        // Every other id builds the Firebase gateway provider; the enterprise service is only checked.
        assertTrue(build(-1, DefaultEnterpriseService()) is DefaultFirebaseGatewayProvider)
    }

    @Test
    fun rageshakeStoreIsTheNamedDataStore() {
        val factory = DefaultPreferencesDataStoreFactory(RuntimeEnvironment.getApplication())
        // Kind 2 builds a ScopesHolder whose scopes are the data store created under
        // "elementx_rageshake". assertSame requires the factory to hand back one instance per
        // name.
        assertSame(factory.create("elementx_rageshake"), (build(2, factory) as ScopesHolder).scopes)
    }

    @Test
    fun databaseSizesReadTheStoreLazilyAndOnce() {
        var built = 0
        // The provider counts its calls, and building the use case must not call it.
        val sizes = build(13, Provider { built++ }) as DefaultGetDatabaseSizesUseCase
        assertEquals(0, built)
        // Two reads of the lazy value cause one provider call, so the count goes from 0 to 1.
        sizes.sessionStore.value
        sizes.sessionStore.value
        assertEquals(1, built)
        // A provider that is already lazy is used as it is.
        val lazyProvider = object : Provider<Int>, Lazy<Int> {
            override fun invoke() = 7
            override val value get() = 7
            override fun isInitialized() = true
        }
        // Identity check: a Provider that is already a Lazy becomes sessionStore unchanged instead
        // of being wrapped.
        assertSame(lazyProvider, (build(13, lazyProvider) as DefaultGetDatabaseSizesUseCase).sessionStore)
    }
}
