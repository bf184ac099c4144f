package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiResult
import com.rensarix.lydti.entity.NewsEntityWrapper

/**
 * Successes and errors both go to resourceCategories, so readers must check the ApiResult type.
 */
fun handleNewsSuccess(model: ExerciseViewModel, wrapper: NewsEntityWrapper) {
    model.resourceCategories.k(ApiResult.Success(wrapper))
}
