package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiException
import com.rensarix.lydti.entity.ApiResult

/**
 * The error shares resourceCategories with successes, wrapped as ApiResult.Error.
 */
fun handleNewsError(model: ExerciseViewModel, error: ApiException) {
    model.resourceCategories.k(ApiResult.Error(error))
}
