/*
 * Fills a RequestScope for the competitor list: the request sends the held map, and both the
 * success and error handlers resume the held continuation, with a parsed map or with null.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.network.RequestScope
import kotlinx.coroutines.CancellableContinuation

internal class CompetitorListConfigurer(private val map: Map<String, Any>,
                                        private val continuation: CancellableContinuation<Map<String, String>?>)
    : (RequestScope<String>) -> Unit {

    override fun invoke(scope: RequestScope<String>) {
        scope.configureRequests()
    }

    private fun RequestScope<String>.configureRequests() {
        request { competitorListRequest(map) }
        onSuccess { handleCompetitorListResponse(it, continuation) }
        onError { handleCompetitorListError(it, continuation) }
        // The interceptor answers false for every error, whatever its content.
        interceptError { isCompetitorListErrorHandled(it) }
    }

}
