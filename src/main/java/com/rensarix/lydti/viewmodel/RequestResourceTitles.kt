/*
 * Asks the shared API service for resource categories with no parameters and returns the response
 * wrapper unchanged.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiResponse
import com.rensarix.lydti.entity.ResourceTitleWrapperEntity
import com.rensarix.lydti.network.ApiClient

suspend fun requestResourceTitles(): ApiResponse<ResourceTitleWrapperEntity> {
    return ApiClient.apiService.getResourceCategories()
}
