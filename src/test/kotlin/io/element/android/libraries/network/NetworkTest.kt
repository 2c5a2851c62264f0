/*
 * Sends HTTP calls to a local MockWebServer and checks what the logging and header interceptors
 * do. Each test instance plants a Timber tree that collects every logged message into logged, so
 * tests can see what reaches the app's log. tearDown uproots that tree and closes the server. The
 * call helper enqueues one response and sends one request through a fresh OkHttpClient with the
 * given interceptor, then reads the body so the interceptor sees the full exchange.
 */
package io.element.android.libraries.network

import com.brimelio.android.BrimeLioAndroidConfig
import com.brimelio.internal.CustomHeadersInterceptor
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.api.tracing.LogLevel
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.network.di.NetworkBindingContainer
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.x.ElementXApplication
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * Binds to the loopback address on a free port (port 0); JUnit makes a new instance per test,
     * so each test gets its own server.
     */
    private val server = MockWebServer().apply { start(java.net.InetAddress.getByName("127.0.0.1"), 0) }
    private val logged = mutableListOf<String>()
    /**
     * Timber.plant is global, so without the matching uproot in tearDown later tests would also
     * log into this list.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += message
        }
    }.also { Timber.plant(it) }

    @After
    fun tearDown() {
        Timber.uproot(tree)
        server.close()
    }

    /**
     * Each call needs exactly one enqueued response; reading the body inside use lets body logging
     * finish and then closes the response.
     */
    private fun call(interceptor: Interceptor, body: String = "{\"a\":[1,2]}", request: Request.Builder.() -> Unit = {}) {
        server.enqueue(MockResponse.Builder().body(body).build())
        OkHttpClient.Builder().addInterceptor(interceptor).build()
            .newCall(Request.Builder().url(server.url("/x")).apply(request).build()).execute().use { it.body.string() }
    }

    @Test
    fun bodiesAreLoggedFromDebugOn() {
        val lines = mutableListOf<String>()
        val store = DefaultAppPreferencesStore(RuntimeEnvironment.getApplication())
        // The store starts with logging off. The interceptor must consult the store on each call:
        // the first call logs nothing, and the call after setLogLevel(DEBUG) logs the body.
        val interceptor = DynamicHttpLoggingInterceptor(store, HttpLoggingInterceptor { lines += it })
        call(interceptor)
        assertTrue(lines.isEmpty())
        store.setLogLevel(LogLevel.DEBUG)
        call(interceptor)
        assertTrue(lines.contains("{\"a\":[1,2]}"))
    }

    @Test
    fun bindingLogsThroughTheAppSink() {
        // The binding's interceptor writes through Timber. At level BODY the JSON body is expected
        // both raw and pretty-printed line by line with two-space indents.
        val interceptor = NetworkBindingContainer.ProvidesHttpLoggingInterceptorMetroFactory.INSTANCE.invoke() as HttpLoggingInterceptor
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        call(interceptor)
        assertTrue(logged.containsAll(listOf("{\"a\":[1,2]}", "{", "  \"a\": [", "    1,", "    2", "  ]", "}")))
        logged.clear()
        // "[1" is not valid JSON, so it is expected to be logged as it is.
        call(interceptor, body = "[1")
        assertTrue(logged.contains("[1"))
        // A body of 150000 characters is expected to skip formatting and log a notice with its
        // length instead.
        call(interceptor, body = "x".repeat(150_000))
        assertTrue(logged.contains("Content is too long (150000 chars) to be formatted as JSON"))
    }

    @Test
    fun appClientSendsTheUserAgentAndLogsToTheAppSink() {
        // Both the client and the preferences store come from the same app graph, so raising the
        // log level there turns on this client's body logging.
        val client = (RuntimeEnvironment.getApplication() as ElementXApplication).appGraph.providesOkHttpClientProvider.invoke()
        (RuntimeEnvironment.getApplication() as ElementXApplication).appGraph.preferencesStore().setLogLevel(LogLevel.DEBUG)
        server.enqueue(MockResponse.Builder().body("{\"a\":[1,2]}").build())
        client.newCall(Request.Builder().url(server.url("/x")).build()).execute().use { it.body.string() }
        // The user agent actually sent must start with the app name and version followed by " (",
        // and must also appear as a logged header line.
        val userAgent = server.takeRequest().headers["User-Agent"]!!
        assertTrue(userAgent, userAgent.startsWith("Sample Chat/1.0.0 ("))
        assertTrue(logged.containsAll(listOf("User-Agent: $userAgent", "{\"a\":[1,2]}")))
    }

    @Test
    fun userAgentNamesTheApp() {
        val provider = DefaultUserAgentProvider(BuildMeta("Sample Chat", "1.0.0"), RustSdkMetadata())
        assertTrue(provider.userAgent, provider.userAgent.startsWith("Sample Chat/1.0.0 (") )
        // Identity check: userAgent is expected to return the same String instance on each read.
        assertTrue(provider.userAgent === provider.userAgent)
    }

    @Test
    fun customHeadersGoToTheIngestionHostOnly() {
        val dropped = mutableListOf<String>()
        // One new header, one that would replace User-Agent, one with a space in its name, and one
        // the request already sets.
        val headers = mapOf("X-Team" to "a", "User-Agent" to "x", "Bad Name" to "1", "X-Existing" to "new")
        val interceptor = CustomHeadersInterceptor(BrimeLioAndroidConfig(server.url("/").toString(), headers) { dropped += it })
        // The request sets X-Existing to "old" first. The configured headers must add X-Team,
        // leave X-Existing and User-Agent as they were, and reject "Bad Name" through the drop
        // callback exactly once.
        call(interceptor) { header("X-Existing", "old") }
        val recorded = server.takeRequest()
        assertEquals("a", recorded.headers["X-Team"])
        assertEquals("old", recorded.headers["X-Existing"])
        assertFalse(recorded.headers["User-Agent"] == "x")
        assertNull(recorded.headers["Bad Name"])
        assertTrue(dropped.single().startsWith("Dropping invalid request header 'Bad Name'"))
        // With a config naming another host, the custom headers are expected to be left off
        // requests to the local server.
        val elsewhere = CustomHeadersInterceptor(BrimeLioAndroidConfig("https://ingest.test", headers) {})
        call(elsewhere)
        assertNull(server.takeRequest().headers["X-Team"])
    }
}
