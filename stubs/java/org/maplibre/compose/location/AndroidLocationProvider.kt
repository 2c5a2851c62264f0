// Stand-in for maplibre-compose, which the build can't take as a library (its classes are compiled here
// from source and its native renderer can't be had): only what the app's code names.
package org.maplibre.compose.location

import android.content.Context

/** Device locations from the platform's LocationManager; it watches location settings on [context]. */
class AndroidLocationProvider(val context: Context)
