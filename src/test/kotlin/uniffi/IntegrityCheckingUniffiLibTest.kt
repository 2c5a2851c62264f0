/*
 * Loads each of eight generated binding classes through a fresh class loader, so their static
 * checks run each time. The first load must succeed. The test then sets the stub's contract
 * version to 31, and every class must fail to initialize with the mismatch message.
 */
package uniffi

import java.io.File
import java.net.URLClassLoader
import org.gallarel.rustcomponents.sdk.RustCoreStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class IntegrityCheckingUniffiLibTest {
    private val libs = listOf("matrix_sdk", "matrix_sdk_base", "matrix_sdk_common", "matrix_sdk_contentscanner",
        "matrix_sdk_crypto", "matrix_sdk_sqlite", "matrix_sdk_ui", "ruma_events").map { "uniffi.$it.IntegrityCheckingUniffiLib" }

    /** Loads the bindings anew, so that their checks run again. */
    private fun freshLoader() = object : URLClassLoader(arrayOf(File("target/classes").toURI().toURL()), javaClass.classLoader) {
        // Names under "uniffi." are defined by this loader from target/classes instead of by its
        // parent, so each new loader runs their static initializers again.
        override fun loadClass(name: String, resolve: Boolean): Class<*> =
            if (name.startsWith("uniffi.")) findLoadedClass(name) ?: findClass(name) else super.loadClass(name, resolve)
    }

    @Test
    fun eachLibraryLoadsWhenItMatchesAndFailsWhenItsVersionDiffers() {
        val loader = freshLoader()
        libs.forEach { Class.forName(it, true, loader) }
        RustCoreStub.INSTANCE.stub_set_contract_version(31)
        try {
            val other = freshLoader()
            for (lib in libs) {
                // A failed static check surfaces as ExceptionInInitializerError, whose cause
                // carries the message.
                val error = assertThrows(ExceptionInInitializerError::class.java) { Class.forName(lib, true, other) }
                assertEquals("UniFFI contract version mismatch: try cleaning and rebuilding your project", error.cause!!.message)
            }
        } finally {
            // Runs in finally so the stub's version is reset even when an assertion fails.
            RustCoreStub.INSTANCE.stub_set_contract_version(30)
        }
    }
}
