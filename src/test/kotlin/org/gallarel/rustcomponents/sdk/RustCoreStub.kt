/*
 * Binds the native library "matrix_sdk_ffi" through JNA for its counters and an object
 * constructor, and provides bytes(), which the other tests use to write FFI layouts by hand.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * The test functions of the stand-in Rust core (stubs/native/rustcore.c).
 */
interface RustCoreStub : Library {
    fun stub_set_contract_version(version: Int)
    fun stub_live_buffers(): Int
    fun stub_live_objects(): Int
    fun stub_object_new(f0: ByteArray, l0: Long, f1: ByteArray, l1: Long, f2: ByteArray, l2: Long, number: Long): Long

    companion object {
        /**
         * Loaded when the companion is first used; loading fails with an error if JNA cannot find
         * the library.
         */
        val INSTANCE: RustCoreStub = Native.load("matrix_sdk_ffi", RustCoreStub::class.java)

        /**
         * Passes each array together with its length, so empty arrays give zero-length fields.
         */
        fun newObject(f0: ByteArray, f1: ByteArray, f2: ByteArray, number: Long = 0) =
            INSTANCE.stub_object_new(f0, f0.size.toLong(), f1, f1.size.toLong(), f2, f2.size.toLong(), number)
    }
}

/** Bytes in the FFI format: ints are four big-endian bytes, strings are UTF-8. */
fun bytes(vararg parts: Any): ByteArray = java.io.ByteArrayOutputStream().apply {
    // Parts are written in order with no length prefixes, so callers put an Int length before each
    // string; ByteBuffer is big-endian by default, and any other type such as Short throws.
    for (part in parts) when (part) {
        is Int -> write(java.nio.ByteBuffer.allocate(4).putInt(part).array())
        is Long -> write(java.nio.ByteBuffer.allocate(8).putLong(part).array())
        is Byte -> write(part.toInt())
        is String -> write(part.toByteArray())
        else -> error("unsupported $part")
    }
}.toByteArray()
