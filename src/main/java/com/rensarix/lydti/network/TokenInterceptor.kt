/*
 * Attaches the stored login token to outgoing requests.
 */
package com.rensarix.lydti.network

import com.rensarix.lydti.utils.AccountManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the saved login token to each request as the "token" header (none when logged out).
 */
class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = AccountManager.getToken()
        // An empty token sends the request unchanged, with no token header at all.
        if (token.isEmpty()) return chain.proceed(chain.request())
        // header replaces any token header the request already had.
        return chain.proceed(chain.request().newBuilder().header(HEADER_TOKEN, token).build())
    }

    companion object {
        const val HEADER_TOKEN = "token"
    }
}
