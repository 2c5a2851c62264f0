// Stand-in for the map renderer's native runtime (org.maplibre.nativeffi), which can't be had
// here: only what the app's code names.
package org.maplibre.nativeffi.resource

/** The answer to a resource request: the bytes, or an error message. */
class ResourceResponse(val data: ByteArray?, val error: String?)

/** A resource request of the renderer; it must be closed once answered or dropped. */
interface ResourceRequest : AutoCloseable {
    val isCancelled: Boolean

    fun complete(response: ResourceResponse)
}
