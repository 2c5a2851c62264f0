package io.element.android.libraries.cryptography.impl

import dev.zacsweers.metro.internal.Factory

/** The app's AES secret-key repository, as the application graph names it. */
class KeyStoreSecretKeyRepository {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            // The bare object is the AES encryption service's binding.
            override fun invoke(): Any? = AESEncryptionDecryptionService()
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    0 -> KeyStoreSecretKeyRepository()
                    else -> throw IllegalArgumentException("KeyStoreSecretKeyRepository.MetroFactory has no binding of kind ${deps.last()}")
                }
            }
            val INSTANCE: MetroFactory get() = this
        }
    }
}
