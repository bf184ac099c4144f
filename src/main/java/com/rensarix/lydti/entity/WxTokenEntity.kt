package com.rensarix.lydti.entity

/** The WeChat token step's answer, returned as it is (not inside an ApiResponse). */
data class WxTokenEntity(
    val access_token: String = "",
    val openid: String = ""
)
