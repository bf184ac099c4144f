/*
 * Posts the received suggestion list to its LiveData unchanged.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.SuggestEntity

internal suspend fun UserViewModel.handleSuggestListSuccess(result: List<SuggestEntity>) {
    suggestListLiveData.value = result
}
