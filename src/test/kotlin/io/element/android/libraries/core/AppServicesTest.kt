/*
 * Tests AppServices, built with 0, in two areas. The first is classifying homeserver URLs by the
 * kind of address they point to. The second is mapping SDK space filters and notification events
 * to the app's own types. The notification checks also count the stub's live native objects before
 * and after, so mapping must release each event it reads, whether the mapping succeeds or fails.
 */
package io.element.android.libraries.core

import io.element.android.libraries.androidutils.network.LocalNetworkClassification
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.notification.NotificationContent
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.api.spaces.SpaceServiceFilter
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.NotificationEvent
import org.gallarel.rustcomponents.sdk.RustCoreStub
import org.gallarel.rustcomponents.sdk.SpaceFilter
import org.gallarel.rustcomponents.sdk.TimelineEvent
import org.gallarel.rustcomponents.sdk.bytes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.gallarel.rustcomponents.sdk.SpaceRoom as RustSpaceRoom

class AppServicesTest {
    private val services = AppServices(0)

    @Test
    fun homeserversAreClassified() = runBlocking {
        for (url in listOf("http://192.168.1.5:8008", "https://h.local", "http://100.64.0.1", "http://[fd00::1]", "http://127.0.0.1")) {
            assertEquals(url, LocalNetworkClassification.LocalIp, services.classify(url))
        }
        assertEquals(LocalNetworkClassification.PublicIp, services.classify("https://8.8.8.8"))
        assertEquals(LocalNetworkClassification.PublicIp, services.classify("http://100.128.0.1"))
        // A string that is no URL, or a host containing a space, yields Unresolvable rather than a
        // thrown exception.
        assertEquals(LocalNetworkClassification.Unresolvable, services.classify("nonsense"))
        assertEquals(LocalNetworkClassification.Unresolvable, services.classify("http://exa mple.org"))
    }

    @Test
    fun spaceFiltersAndNotificationsAreMapped() {
        // 2u is an unsigned count on the SDK side; the mapped filter carries it as the Int 2 and
        // wraps each room id string in RoomId.
        val filter = SpaceFilter(RustSpaceRoom("!s:x", "Space"), 2u, listOf("!a:x", "!b:x"))
        assertEquals(SpaceServiceFilter(SpaceRoom("!s:x", "Space"), 2, listOf(RoomId("!a:x"), RoomId("!b:x"))), services.map(filter))
        // An invite event maps to invite content with the same sender, wrapped in a successful
        // Result.
        assertEquals(Result.success(NotificationContent.Invite("@b:x")), services.map_IoAF18A(NotificationEvent.Invite("@b:x")))

        // The number of native stub objects alive before mapping, compared again at the end.
        val objects = RustCoreStub.INSTANCE.stub_live_objects()
        val event = TimelineEvent(RustCoreStub.newObject("@a:x".toByteArray(), bytes(0.toByte()), bytes(1, 12, "m.room.topic")))
        // A timeline event whose content carries a state event type maps to StateEvent with its
        // sender and that type.
        assertEquals(Result.success(NotificationContent.StateEvent("@a:x", "m.room.topic")), services.map_IoAF18A(NotificationEvent.Timeline(event)))
        val noContent = TimelineEvent(RustCoreStub.newObject("@a:x".toByteArray(), bytes(0.toByte()), ByteArray(0)))
        // Empty content cannot be mapped: the failure comes back inside Result as
        // ClientException.Generic rather than being thrown.
        assertTrue(services.map_IoAF18A(NotificationEvent.Timeline(noContent)).exceptionOrNull() is ClientException.Generic)
        // Both events were released, whether or not their content could be mapped.
        assertEquals(objects, RustCoreStub.INSTANCE.stub_live_objects())
    }
}
