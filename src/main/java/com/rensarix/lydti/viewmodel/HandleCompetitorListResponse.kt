/*
 * Turns the competitor-list response into a string map and resumes the waiting coroutine with it,
 * or with null when the response is null or empty.
 */
package com.rensarix.lydti.viewmodel

import android.util.Base64
import com.google.gson.Gson
import com.rensarix.lydti.utils.AesDecryptor
import kotlinx.coroutines.CancellableContinuation
import java.nio.charset.Charset
import kotlin.coroutines.resume

// The list arrives as Base64 text of an encrypted JSON object.
internal suspend fun handleCompetitorListResponse(
    result: String?,
    continuation: CancellableContinuation<Map<String, String>?>
) {
    continuation.resume(
        if (result.isNullOrEmpty().not()) {
            val encryptedBytes = Base64.decode(result.toByteArray(), Base64.NO_WRAP)
            val keyBytes = "REPLACE_WITH_KEY".toByteArray()
            val decryptedBytes = AesDecryptor(keyBytes).decrypt(encryptedBytes)
            // The decrypted bytes are read as UTF-8 text before parsing.
            val jsonStr = String(decryptedBytes, Charset.forName("UTF-8"))
            // Gson needs the StringMapTypeToken type to keep the Map<String, String> generics at
            // runtime.
            Gson().fromJson<Map<String, String>>(jsonStr, StringMapTypeToken().type)
        } else {
            null
        }
    )
}
