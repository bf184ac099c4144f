/*
 * Builds the shared HTTP client and the Retrofit service once, lazily, on first use.
 */
package com.rensarix.lydti.network

import com.rensarix.lydti.MyApplication
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import res.R
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit service. Its base URL is the string resource api_base_url.
 */
object ApiClient {

    /**
     * Read from resources on first access, so MyApplication's context must exist by then.
     */
    val baseUrl: String by lazy { MyApplication.getAppContext().getString(R.string.api_base_url) }

    /** Sends the login token with each request and the .example hosts to the API host. */
    val okHttpClient: OkHttpClient by lazy {
        // Host mapping is added first, so TokenInterceptor adds the token header to the request
        // that has already been redirected to the API host.
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ExampleHostInterceptor(baseUrl.toHttpUrl()))
            .addInterceptor(TokenInterceptor())
            .build()
    }

    /**
     * Gson turns each JSON answer into the return type declared in ApiService.
     */
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
