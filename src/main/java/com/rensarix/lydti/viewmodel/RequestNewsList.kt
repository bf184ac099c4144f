package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiResponse
import com.rensarix.lydti.entity.NewsEntityWrapper
import com.rensarix.lydti.network.ApiClient

/**
 * The body map goes to getNewsList as given; null values are allowed.
 */
suspend fun requestNewsList(body: Map<String, Any?>): ApiResponse<NewsEntityWrapper> {
    return ApiClient.apiService.getNewsList(body)
}
