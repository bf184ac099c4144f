/*
 * Saves loaded user info through AccountManager, then publishes it to userInfo observers.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.UserInfoEntity
import com.rensarix.lydti.utils.AccountManager

/**
 * Check [getUserInfo] for details.
 * 获取用户信息加载完成回调.
 */
internal fun UserViewModel.onUserInfoLoaded(entity: UserInfoEntity) {
    AccountManager.saveUserInfo(entity)
    userInfo.value = entity
}
