package io.element.android.libraries.cryptography.impl

/** Encrypts and decrypts data with AES keys. */
class AESEncryptionDecryptionService
