package org.maplibre.compose.location

import kotlinx.coroutines.channels.ProducerScope

/**
 * A position of the device, as the map shows it.
 */
data class Location(val latitude: Double, val longitude: Double, val accuracy: Double, val timestampMillis: Long)

fun android.location.Location.asMapLibreLocation(): Location = Location(latitude, longitude, accuracy.toDouble(), time)

/**
 * What the location provider reports.
 */
sealed interface LocationEvent {
    data class Fix(val location: Location) : LocationEvent
}

/**
 * The receiver of the location updates: they go into the producer of the location flow.
 */
class LocationUpdatesCallback(@JvmField val `this$0`: ProducerScope<LocationEvent>)
