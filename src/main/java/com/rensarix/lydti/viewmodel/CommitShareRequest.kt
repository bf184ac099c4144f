/*
 * Passes the share map straight to the service's commitShare call, returning its response.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiResponse
import com.rensarix.lydti.network.ApiClient

internal suspend fun commitShareRequest(map: Map<String, Any>): ApiResponse<Any> =
    ApiClient.apiService.commitShare(map)
