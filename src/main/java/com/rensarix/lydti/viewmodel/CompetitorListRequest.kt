/*
 * Suspends on the service's getCompetitorList call with the map, returning the raw string
 * response.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiResponse
import com.rensarix.lydti.network.ApiClient

internal suspend fun competitorListRequest(map: Map<String, Any>): ApiResponse<String> =
    ApiClient.apiService.getCompetitorList(map)
