/*
 * Redirects requests for .example hosts to the API host, so file URLs under those names still
 * load.
 */
package com.rensarix.lydti.network

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The code names its file hosts under .example (exam-assets.example, static.example …); they are
 * served by the API host, so such requests go to [target]'s scheme, host and port, path unchanged.
 */
class ExampleHostInterceptor(private val target: HttpUrl) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // Any other host, including the API host itself, passes through untouched.
        if (!url.host.endsWith(".example")) return chain.proceed(request)
        // Only the scheme, host and port change. A request for static.example's /a/b.pdf goes to
        // the API host's /a/b.pdf, with the query kept.
        val mapped = url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
        return chain.proceed(request.newBuilder().url(mapped).build())
    }
}
