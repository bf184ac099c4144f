/*
 * Gives ViewModels a small DSL for one API call. The block fills in a RequestScope. requestApi
 * then runs its request and routes the result either to onSuccess or, through fail, to
 * interceptError and onError. Every failure becomes an ApiException, so callers handle a single
 * error type.
 */
package com.rensarix.lydti.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rensarix.lydti.entity.ApiException
import com.rensarix.lydti.entity.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * One request's parts: the call, and what to do with its data or its error. interceptError may
 * claim an error (answer true) before onError sees it.
 */
class RequestScope<T> {
    /**
     * Set by the builder functions below. Each call replaces the previous block, so the last one
     * set wins.
     */
    internal var request: (suspend () -> ApiResponse<T>)? = null
    internal var onSuccess: (suspend (T) -> Unit)? = null
    internal var onError: (suspend (ApiException) -> Unit)? = null
    internal var interceptError: (suspend (ApiException) -> Boolean)? = null

    fun request(block: suspend () -> ApiResponse<T>) {
        request = block
    }

    fun onSuccess(block: suspend (T) -> Unit) {
        onSuccess = block
    }

    fun onError(block: suspend (ApiException) -> Unit) {
        onError = block
    }

    fun interceptError(block: suspend (ApiException) -> Boolean) {
        interceptError = block
    }
}

/**
 * Runs the request in the ViewModel's scope on the main thread (Retrofit does the I/O off it): a
 * response with code 0 goes to onSuccess with its data, any other code or a failed call to
 * interceptError and then onError as an [ApiException].
 */
fun <T> ViewModel.requestApi(block: RequestScope<T>.() -> Unit): Job {
    // The block only records the lambdas. Nothing runs until the launched coroutine starts.
    val scope = RequestScope<T>().apply(block)
    return viewModelScope.launch {
        // Without a request block nothing is called, and the returned Job simply completes.
        val request = scope.request ?: return@launch
        val response = try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            scope.fail(ApiException(e.code(), e.message()))
            return@launch
        } catch (e: Exception) {
            // Any other failure of the call, such as no connection or an unreadable body, is
            // reported with CODE_NETWORK.
            scope.fail(ApiException(ApiException.CODE_NETWORK, e.message))
            return@launch
        }
        // The data goes to onSuccess through an unchecked cast, exactly as it came. A null data
        // reaches onSuccess as null.
        if (response.isSuccess()) {
            @Suppress("UNCHECKED_CAST")
            scope.onSuccess?.invoke(response.data as T)
        } else {
            scope.fail(ApiException(response.code, response.msg))
        }
    }
}

/**
 * onError is skipped when interceptError answers true. With no interceptor, or one that answers
 * false, onError gets the error.
 */
private suspend fun RequestScope<*>.fail(error: ApiException) {
    if (interceptError?.invoke(error) == true) return
    onError?.invoke(error)
}
