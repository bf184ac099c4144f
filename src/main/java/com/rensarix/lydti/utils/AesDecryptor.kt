package com.rensarix.lydti.utils

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES (ECB, PKCS5 padding) decryption with the given key (16, 24 or 32 bytes).
 */
class AesDecryptor(private val key: ByteArray) {

    fun decrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        return cipher.doFinal(data)
    }
}
