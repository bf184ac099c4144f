/*
 * Error is an ApiResult<Nothing>, so through out variance it fits any ApiResult<T>; Success may
 * still carry null data.
 */
package com.rensarix.lydti.entity

/**
 * A request's outcome for observers that need to tell success from failure.
 */
sealed class ApiResult<out T> {
    class Success<T>(val data: T? = null) : ApiResult<T>()
    class Error(val exception: ApiException) : ApiResult<Nothing>()
}
