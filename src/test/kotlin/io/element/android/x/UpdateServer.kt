/*
 * Serves a fixed body at /app/version.json from an HTTP server on a free loopback port, counting
 * the requests it answers. It publishes its address through the update.url system property, set
 * once the server has started and cleared on close, so each instance should be used inside use and
 * only one should be open at a time.
 */
package io.element.android.x

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/**
 * The update server on this machine: serves body as version.json and points the app at it.
 */
class UpdateServer(private val body: String) : AutoCloseable {
    val requests = AtomicInteger()
    /**
     * Port 0 lets the system choose a free port, and a backlog of 0 leaves the default in place.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/app/version.json") { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            // Counted after the body is written, so a nonzero count means at least one full
            // response went out.
            requests.incrementAndGet()
        }
        start()
    }

    init {
        // Set after the server has started, so the chosen port is known.
        System.setProperty("update.url", "http://127.0.0.1:${server.address.port}/app/version.json")
    }

    override fun close() {
        server.stop(0)
        System.clearProperty("update.url")
    }
}
