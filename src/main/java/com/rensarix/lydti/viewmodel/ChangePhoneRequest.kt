/*
 * Suspends on the API service's changePhone call, passing the map unchanged and returning its
 * response.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiResponse
import com.rensarix.lydti.network.ApiClient

internal suspend fun changePhoneRequest(map: Map<String, String>): ApiResponse<Any> =
    ApiClient.apiService.changePhone(map)
