/*
 * Passes the body map unchanged to the shared API service and returns its resource-list response
 * as is.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiResponse
import com.rensarix.lydti.entity.ResourceEntityWrapper
import com.rensarix.lydti.network.ApiClient

suspend fun requestResourceList(body: Map<String, Any?>): ApiResponse<ResourceEntityWrapper> {
    return ApiClient.apiService.getResourceList(body)
}
