/*
 * Loads the composer's native stub library through JNA, counts its live objects and wraps a new
 * stub object in a MentionDetector. It then checks that running a PostedTask of kind 21 over the
 * detector brings the count back to where it started, so the task releases the native object.
 */
package io.element.android.libraries.core

import com.sun.jna.Native
import org.gallarel.rustcomponents.sdk.RustCoreStub
import org.junit.Assert.assertEquals
import org.junit.Test
import uniffi.wysiwyg_composer.MentionDetector

class PostedTaskMentionDetectorTest {
    @Test
    fun mentionDetectorIsReleased() {
        val stub = Native.load("uniffi_wysiwyg_composer", RustCoreStub::class.java)
        val before = stub.stub_live_objects()
        val detector = MentionDetector(stub.stub_object_new(ByteArray(0), 0, ByteArray(0), 0, ByteArray(0), 0, 0))
        assertEquals(before + 1, stub.stub_live_objects())
        PostedTask(21, detector).run()
        assertEquals(before, stub.stub_live_objects())
    }
}
