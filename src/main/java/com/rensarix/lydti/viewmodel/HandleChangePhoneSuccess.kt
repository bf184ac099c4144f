/*
 * Publishes a non-null change-phone result, then refreshes the account; a null result is ignored.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.utils.AccountManager

internal suspend fun UserViewModel.handleChangePhoneSuccess(result: Any?) {
    result?.let {
        changePhoneLiveData.value = result
        AccountManager.refresh()
    }
}
