package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiException
import com.rensarix.lydti.entity.UploadUrlEntity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Callers cannot tell this failure apart from a successful response whose data is null.
 */
fun resumeUploadUrlError(
    continuation: CancellableContinuation<UploadUrlEntity?>,
    error: ApiException
) {
    // The error is dropped; the waiting caller gets null
    continuation.resume(null)
}
