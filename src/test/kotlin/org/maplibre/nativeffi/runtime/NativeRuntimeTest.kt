/*
 * JVM tests for the native runtime wrappers, calling MaplibreNativeC directly to check what
 * reached the native side. They check that event masks are single bits taken from the event codes,
 * and that the offline region definition scope builds a native definition and nulls every pointer
 * it owns when closed. They also check that a wake source passes signals on only until it is
 * closed, and that offline operation payloads compare and print by value.
 */
package org.maplibre.nativeffi.runtime

import org.bytedeco.javacpp.BytePointer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.nativeffi.geo.LatLng
import org.maplibre.nativeffi.geo.LatLngBounds
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.offline.OfflineRegionDefinition

class NativeRuntimeTest {
    @Test
    fun eventMasksAreTheBitsOfTheEventCodes() {
        // Each mask is 1 shifted left by its event's code, so a code of 1 gives the mask 2 and a
        // code of 4 gives 16.
        assertEquals(
            listOf(1L shl 1, 1L shl 4, 1L shl 8, 1L shl 17, 1L shl 23),
            listOf(
                RuntimeEventMask.MAP_CAMERA_WILL_CHANGE, RuntimeEventMask.MAP_STYLE_LOADED, RuntimeEventMask.MAP_IDLE,
                RuntimeEventMask.MAP_STYLE_IMAGE_MISSING, RuntimeEventMask.MAP_CAMERA_TRANSITION_FINISHED,
            ),
        )
    }

    @Test
    fun regionScopeBuildsTheDefinitionAndFreesWhatItOwns() {
        val bounds = LatLngBounds(LatLng(1.0, 2.0), LatLng(3.0, 4.0))
        // A tile pyramid becomes a definition of type 1, and its style string is the only
        // BytePointer the scope owns.
        val pyramid = OfflineRegionDefinitionScope(OfflineRegionDefinition.TilePyramid("style", bounds, 1.0, 9.0, 2f, true))
        assertEquals(1, pyramid.definition.type())
        assertEquals("style", pyramid.owned.filterIsInstance<BytePointer>().single().string)
        assertTrue(pyramid.owned.none { it.isNull() })
        pyramid.close()
        // Closing frees every owned pointer, which leaves each one null.
        assertTrue(pyramid.owned.all { it.isNull() })

        val geometry = OfflineRegionDefinitionScope(
            OfflineRegionDefinition.GeometryRegion("style", byteArrayOf(1, 2), 1.0, 9.0, 2f, false),
        )
        assertEquals(2, geometry.definition.type())
        // The geometry bytes are copied into a single closeable whose view holds them in order.
        val view = geometry.closeables.single().view
        assertEquals(listOf<Byte>(1, 2), listOf(view.get(0), view.get(1)))
        geometry.close()
        // Closing also frees that view together with the other owned pointers.
        assertTrue(view.isNull() && geometry.owned.all { it.isNull() })

        val error = assertThrows(IllegalArgumentException::class.java) {
            // An Unknown definition has no native form, so building a scope from it throws at
            // once.
            OfflineRegionDefinitionScope(OfflineRegionDefinition.Unknown(3))
        }
        assertEquals("unknown offline region definitions cannot be used as input", error.message)
    }

    @Test
    fun wakeSourceSignalsUntilClosed() {
        val source = WakeSource(41L)
        source.signal()
        source.signal()
        source.close()
        // A second close does nothing, and a signal after close throws IllegalStateException
        // instead of reaching the native side.
        source.close()
        assertThrows(IllegalStateException::class.java) { source.signal() }
        // Only the two signals sent before close are counted for handle 41, and the native source
        // is destroyed with no uses still active.
        assertEquals(2, MaplibreNativeC.wakeSignals(41L))
        assertTrue(MaplibreNativeC.isWakeSourceDestroyed(41L))
        assertEquals(0, source.core.activeUses())
    }

    @Test
    fun offlineOperationPayloadsAreEqualByValue() {
        // The payload compares and hashes by its fields, so changing only found makes it unequal,
        // and its text shows the kind fields wrapped with their native values.
        val payload = RuntimeEventPayload.OfflineOperationCompleted(7L, 2, 3, 0, true)
        assertEquals(payload, RuntimeEventPayload.OfflineOperationCompleted(7L, 2, 3, 0, true))
        assertEquals(payload.hashCode(), RuntimeEventPayload.OfflineOperationCompleted(7L, 2, 3, 0, true).hashCode())
        assertNotEquals(payload, RuntimeEventPayload.OfflineOperationCompleted(7L, 2, 3, 0, false))
        assertEquals(
            "OfflineOperationCompleted(operationId=7, operationKind=OfflineOperationKind(nativeValue=2), " +
                "resultKind=OfflineOperationResultKind(nativeValue=3), resultStatus=0, found=true)",
            payload.toString(),
        )
    }
}
