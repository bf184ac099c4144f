/*
 * Suspends on the service's getSuggestList call, which takes no arguments, returning its response.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiResponse
import com.rensarix.lydti.entity.SuggestEntity
import com.rensarix.lydti.network.ApiClient

internal suspend fun suggestListRequest(): ApiResponse<List<SuggestEntity>> =
    ApiClient.apiService.getSuggestList()
