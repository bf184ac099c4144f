package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiResult
import com.rensarix.lydti.entity.ResourceEntityWrapper

/**
 * Resource list results go to examRules; resourceList holds the titles list instead.
 */
fun handleResourceList(model: ExerciseViewModel, wrapper: ResourceEntityWrapper) {
    // Publish the success result
    model.examRules.k(ApiResult.Success(wrapper))
}
