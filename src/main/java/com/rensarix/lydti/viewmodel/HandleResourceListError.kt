package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiException
import com.rensarix.lydti.entity.ApiResult

/**
 * Errors share examRules with successes, so readers must check the ApiResult type.
 */
fun handleResourceListError(model: ExerciseViewModel, error: ApiException) {
    // Publish the error
    model.examRules.k(ApiResult.Error(error))
}
