/*
 * Forwards a body to the shared API service and returns its upload-URL response.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiResponse
import com.rensarix.lydti.entity.UploadUrlEntity
import com.rensarix.lydti.network.ApiClient

// Fetches the upload URL
suspend fun requestUploadUrl(body: Map<String, String>): ApiResponse<UploadUrlEntity> {
    // Body values are String, so nulls can't be sent.
    return ApiClient.apiService.getUploadUrl(body)
}
