/*
 * Starts loginByWx with the token's access_token and openid; null data does nothing.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.WxTokenEntity

internal fun UserViewModel.onWxTokenLoaded(data: WxTokenEntity?) {
    data?.let { loginByWx(it.access_token, it.openid) }
}
