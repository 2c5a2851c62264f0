/*
 * Builds products of VideoCompressor.MetroFactory over one RustMatrixClient, chosen by an Int
 * kind, and checks each against that client: some kinds return the client's own values, others
 * return one object per client.
 */
package io.element.android.libraries.mediaupload.impl

import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class VideoCompressorSessionBindingsTest {
    @Test
    fun `the session bindings read the client they are built on, one service per client`() {
        val client = RustMatrixClient("@alice:example.org", MainScope())
        fun product(kind: Int) = VideoCompressor.MetroFactory(InstanceFactory(client), kind).invoke()
        // Kind 15 gives the client's user id, and kind 14 gives the client's session coroutine
        // scope itself, by identity.
        assertEquals(UserId("@alice:example.org"), product(15))
        assertSame(client.sessionCoroutineScope, product(14))
        // Kinds 5, 18, 16, 10, 8 and 7 must return the same object on repeated calls for one
        // client, while kind 5 gives a different object for a second client.
        assertSame(product(5), product(5))
        assertSame(product(18), product(18))
        for (kind in listOf(16, 10, 8, 7)) assertSame(product(kind), product(kind))
        val other = RustMatrixClient("@bob:example.org", MainScope())
        assertNotSame(product(5), VideoCompressor.MetroFactory(InstanceFactory(other), 5).invoke())
    }
}
