/*
 * Declares every server call as a suspend function that Retrofit implements. Most calls answer an
 * ApiResponse wrapper, and requestApi unpacks its code and data. Calls marked FormUrlEncoded send
 * their String map as form fields; the others send their map as a JSON body through Gson.
 * JvmSuppressWildcards keeps the Map parameter types free of the Java wildcards that Retrofit
 * rejects. The token header and host mapping come from ApiClient's client, not from these
 * declarations.
 */
package com.rensarix.lydti.network

import com.rensarix.lydti.entity.ApiResponse
import com.rensarix.lydti.entity.CorrectRatioEntity
import com.rensarix.lydti.entity.ExamRuleEntity
import com.rensarix.lydti.entity.IncorrectStatusInfo
import com.rensarix.lydti.entity.NewsEntity
import com.rensarix.lydti.entity.NewsEntityWrapper
import com.rensarix.lydti.entity.RefreshTokenEntity
import com.rensarix.lydti.entity.ResourceEntityWrapper
import com.rensarix.lydti.entity.ResourceTitleWrapperEntity
import com.rensarix.lydti.entity.SubjectEntity
import com.rensarix.lydti.entity.SuggestEntity
import com.rensarix.lydti.entity.UploadUrlEntity
import com.rensarix.lydti.entity.UserInfoEntity
import com.rensarix.lydti.entity.WrongQuestionCollectEntity
import com.rensarix.lydti.entity.WxTokenEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The app's HTTP API. String maps go as form fields, other maps as a JSON body.
 */
@JvmSuppressWildcards
interface ApiService {

    // ── 账号 ──

    @FormUrlEncoded
    @POST("api/sms/send")
    suspend fun sendSmsCode(@FieldMap map: Map<String, String>): ApiResponse<Any>

    /**
     * Answers the user, whose token field carries the login token.
     */
    @FormUrlEncoded
    @POST("api/login/phone")
    suspend fun phoneLogin(@FieldMap map: Map<String, String>): ApiResponse<UserInfoEntity>

    /** The WeChat token step: answers the token itself, not an ApiResponse. */
    @GET("api/wx/token")
    suspend fun getWxToken(@QueryMap map: Map<String, String>): WxTokenEntity

    /**
     * Answers the user with its token, in the same form as phoneLogin.
     */
    @FormUrlEncoded
    @POST("api/login/wx")
    suspend fun wxLogin(@FieldMap map: Map<String, String>): ApiResponse<UserInfoEntity>

    /**
     * Takes no arguments. The current token reaches the server in the header that TokenInterceptor
     * adds.
     */
    @POST("api/token/refresh")
    suspend fun refreshToken(): ApiResponse<RefreshTokenEntity>

    /**
     * Takes no arguments. The user is identified only by the token header.
     */
    @GET("api/user/info")
    suspend fun getUserInfo(): ApiResponse<UserInfoEntity>

    /**
     * Answers the user with the updated nick name.
     */
    @FormUrlEncoded
    @POST("api/user/nickname")
    suspend fun updateNickName(@FieldMap map: Map<String, String>): ApiResponse<UserInfoEntity>

    /**
     * Sent as form fields. The data in the answer is not typed.
     */
    @FormUrlEncoded
    @POST("api/user/phone")
    suspend fun changePhone(@FieldMap map: Map<String, String>): ApiResponse<Any>

    /**
     * Takes no arguments. It acts on the user named by the token header.
     */
    @POST("api/user/delete")
    suspend fun deleteAccount(): ApiResponse<Any>

    /**
     * Sent as JSON, so the map's values may be of any type Gson can write. Answers the stored
     * suggestion.
     */
    @POST("api/suggest/add")
    suspend fun addSuggest(@Body map: Map<String, Any>): ApiResponse<SuggestEntity>

    /**
     * Answers the user's suggestions together with any replies.
     */
    @GET("api/suggest/list")
    suspend fun getSuggestList(): ApiResponse<List<SuggestEntity>>

    /**
     * The data in the answer is a plain string.
     */
    @POST("api/competitor/list")
    suspend fun getCompetitorList(@Body map: Map<String, Any>): ApiResponse<String>

    // ── 文章 ──

    @POST("api/news/list")
    suspend fun getNewsList(@Body map: Map<String, Any?>): ApiResponse<NewsEntityWrapper>

    /**
     * Answers a single article, with its content.
     */
    @POST("api/news/detail")
    suspend fun getNewsDetail(@Body map: Map<String, Any?>): ApiResponse<NewsEntity>

    // ── 科目与考试 ──

    @GET("api/category/list")
    suspend fun getCategories(): ApiResponse<List<SubjectEntity>>

    /**
     * Answers a list of exam rules, one per paper, across all exam types.
     */
    @POST("api/exam/rules")
    suspend fun getExamRuleItems(@Body map: Map<String, Any?>): ApiResponse<List<ExamRuleEntity>>

    // ── 答题与错题 ──

    @POST("api/answer/submit")
    suspend fun submitAnswerRatio(@Body map: Map<String, Any?>): ApiResponse<Any>

    /**
     * Answers a list of correct-ratio entries.
     */
    @POST("api/answer/ratio")
    suspend fun getCorrectRatio(@Body map: Map<String, Any?>): ApiResponse<List<CorrectRatioEntity>>

    /**
     * Answers whether the question is on the incorrect list and the id of its entry there.
     */
    @POST("api/incorrect/status")
    suspend fun checkIncorrectStatus(@Body map: Map<String, Any?>): ApiResponse<IncorrectStatusInfo>

    /**
     * Adds a question to the incorrect list on the server.
     */
    @POST("api/incorrect/add")
    suspend fun addToIncorrectList(@Body map: Map<String, Any?>): ApiResponse<Any>

    /**
     * Removes an entry from the incorrect list on the server.
     */
    @POST("api/incorrect/remove")
    suspend fun removeFromIncorrectList(@Body map: Map<String, Any?>): ApiResponse<Any>

    /**
     * Each entry carries the sub-subject it belongs to.
     */
    @POST("api/incorrect/list")
    suspend fun getWrongQuestions(@Body map: Map<String, Any?>): ApiResponse<List<WrongQuestionCollectEntity>>

    // ── 资料 ──

    @GET("api/resource/categories")
    suspend fun getResourceCategories(): ApiResponse<ResourceTitleWrapperEntity>

    /**
     * Answers one page of resources together with the total count.
     */
    @POST("api/resource/list")
    suspend fun getResourceList(@Body map: Map<String, Any?>): ApiResponse<ResourceEntityWrapper>

    /**
     * Deletes a resource on the server. The data in the answer is not typed.
     */
    @POST("api/resource/delete")
    suspend fun deleteResource(@Body map: Map<String, Any?>): ApiResponse<Any>

    /** Answers the message to show. */
    @POST("api/resource/share")
    suspend fun shareResource(@Body map: Map<String, Any?>): ApiResponse<String>

    /**
     * Sent as a JSON body. The data in the answer is not typed.
     */
    @POST("api/share/commit")
    suspend fun commitShare(@Body map: Map<String, Any>): ApiResponse<Any>

    /**
     * Answers both the address to PUT the file to and the address where it can be read afterwards.
     */
    @FormUrlEncoded
    @POST("api/upload/url")
    suspend fun getUploadUrl(@FieldMap map: Map<String, String>): ApiResponse<UploadUrlEntity>

    /**
     * The full URL from getUploadUrl replaces the base URL. The RequestBody is sent as it is, not
     * through Gson.
     */
    @PUT
    suspend fun uploadFile(@Url uploadUrl: String, @Body file: RequestBody): ApiResponse<UploadUrlEntity>
}
