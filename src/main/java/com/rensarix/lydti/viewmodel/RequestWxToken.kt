package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiResponse
import com.rensarix.lydti.entity.WxTokenEntity
import com.rensarix.lydti.network.ApiClient

/**
 * Wraps the raw WeChat token result in a response with code 0.
 */
internal suspend fun UserViewModel.requestWxToken(map: Map<String, String>): ApiResponse<WxTokenEntity> {
    val wxTokenEntity = ApiClient.apiService.getWxToken(map)
    // getWxToken yields the entity directly; code 0 gives it the shared response shape.
    return ApiResponse(code = ApiResponse.CODE_SUCCESS, data = wxTokenEntity)
}
