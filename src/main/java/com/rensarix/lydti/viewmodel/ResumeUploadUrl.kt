/*
 * Hands the upload-URL result, possibly null, to a suspended caller.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.UploadUrlEntity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

fun resumeUploadUrl(
    continuation: CancellableContinuation<UploadUrlEntity?>,
    data: UploadUrlEntity?
) {
    // Call once; resuming the same continuation again throws.
    continuation.resume(data)
}
