// Stand-in for maplibre-compose, which the build can't take as a library (its classes are compiled here
// from source and its native renderer can't be had): only what the app's code names.
package org.maplibre.compose.resource

import co.touchlab.kermit.Logger
import org.maplibre.nativeffi.resource.ResourceResponse

/** Answers the renderer's resource requests: [read] fetches a resource, [getLogger] gives the logger. */
class MlnFfiResourceProvider(val read: (String, String) -> ResourceResponse, val getLogger: () -> Logger?)
