package io.element.android.libraries.cryptography.impl

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import dev.zacsweers.metro.internal.Factory
import io.element.android.x.di.GraphBindings
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/** Keeps the app's AES secret keys in the platform's Android key store, one key per alias. */
class KeyStoreSecretKeyRepository {
    // The platform key store is opened on first use, not when the graph builds the repository.
    private val keyStore: KeyStore by lazy { KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) } }

    /** The key stored under [alias], generated in the key store when there is none yet. */
    fun getOrCreateKey(alias: String): SecretKey =
        (keyStore.getEntry(alias, null) as? KeyStore.SecretKeyEntry)?.secretKey
            ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE).run {
                init(
                    KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build(),
                )
                generateKey()
            }

    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object : MetroFactory {
            // The bare object is the AES encryption service's binding.
            override fun invoke(): Any? = AESEncryptionDecryptionService()
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    0 -> KeyStoreSecretKeyRepository()
                    else -> GraphBindings.pending("KeyStoreSecretKeyRepository.MetroFactory", deps)
                }
            }
            val INSTANCE: MetroFactory get() = this
        }
    }

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
    }
}
