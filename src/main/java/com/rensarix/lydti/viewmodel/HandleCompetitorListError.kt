/*
 * Ends the competitor-list wait with null on any API error; the exception itself is discarded.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal suspend fun handleCompetitorListError(e: ApiException, continuation: CancellableContinuation<Map<String, String>?>) =
    continuation.resume(null)
