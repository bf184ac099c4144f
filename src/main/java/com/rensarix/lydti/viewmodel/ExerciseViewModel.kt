/*
 * Wraps the app's exam, wrong-question, article and resource endpoints in one ViewModel. Each
 * method builds a parameter map and hands it to requestApi as request, onSuccess and optional
 * onError blocks. Results reach callers in one of two ways: either a MutableLiveData field is set
 * for observers, or a suspended coroutine is resumed. Several queries read the current subject
 * name or sub-subject id from UserPrefs at call time, so changing that preference changes what
 * later calls fetch. The wrong-question calls form a cycle: checking or adding refreshes
 * incorrectStatus, and removing resets it.
 */
package com.rensarix.lydti.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rensarix.lydti.entity.CorrectRatioEntity
import com.rensarix.lydti.entity.ExamRuleEntity
import com.rensarix.lydti.entity.IncorrectStatusInfo
import com.rensarix.lydti.entity.NewsEntity
import com.rensarix.lydti.entity.ResourceEntity
import com.rensarix.lydti.entity.ResourceTitleEntity
import com.rensarix.lydti.entity.SubjectEntity
import com.rensarix.lydti.entity.UploadUrlEntity
import com.rensarix.lydti.entity.WrongQuestionCollectEntity
import com.rensarix.lydti.network.ApiClient
import com.rensarix.lydti.network.requestApi
import com.rensarix.lydti.utils.UserPrefs
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.RequestBody
import kotlin.coroutines.resume

class ExerciseViewModel : ViewModel() {

    /**
     * Written by isIncorrectQuestion with the server's answer and by removeIncorrectQuestion with
     * a local status-0 value, so observers see both paths through one field.
     */
    val incorrectStatus  = MutableLiveData<IncorrectStatusInfo?>()
    /** 答题结果：true = 正确，false = 错误 */
    val answerResult  = MutableLiveData<Boolean?>()
    val wrongQuestions  = MutableLiveData<List<WrongQuestionCollectEntity>?>()

    val resourceList  = MutableLiveData<List<ResourceEntity>?>()
    /** 资料分类列表 */
    val resourceCategories  = MutableLiveData<List<ResourceTitleEntity>?>()
    /**
     * Holds the id passed to deleteResource, set only after the server call succeeds.
     */
    val deletedId  = MutableLiveData<Int?>()
    val examRules  = MutableLiveData<List<ExamRuleEntity>?>()
    /** 文章列表；成功时为列表，失败时为 null */
    val newsList  = MutableLiveData<List<NewsEntity>?>()
    /** 文章详情 */
    val newsDetail  = MutableLiveData<NewsEntity?>()
    /** 科目分类列表 */
    val categories  = MutableLiveData<List<SubjectEntity>?>()


    // ── 文章列表 ──

    fun getNewsList(page: Int) {
        // Page size is fixed at 10. The subject name is read when the call is made, so page 1 and
        // page 2 can differ if the preference changes in between.
        val map = mapOf(
            "first_category_name" to UserPrefs.getSubjectName(),
            "page"                to page,
            "page_size"           to 10
        )
        requestApi {
            request { ApiClient.apiService.getNewsList(map) }
            onSuccess { newsList.value = it.arrayList }
            // Null here, not an empty list, lets observers tell a failed load from a page with no
            // articles.
            onError  { newsList.value = null }
        }
    }

    // ── 文章详情 ──

    fun getNewsDetail(id: Int?) {
        // A null id is passed through in the map unchanged.
        val map = mapOf("id" to id)
        requestApi {
            request { ApiClient.apiService.getNewsDetail(map) }
            // With no onError block, nothing here sets newsDetail on failure, so observers keep
            // the previous value.
            onSuccess { newsDetail.value = it }
        }
    }

    // ── 科目分类 ──

    fun getCategories() {
        requestApi {
            request { ApiClient.apiService.getCategories() }
            // Like getNewsDetail, failure leaves categories untouched.
            onSuccess { categories.value = it }
        }
    }

    fun isIncorrectQuestion(categoryId: Int?, questionId: Int?) {
        val map = mapOf("category_id" to categoryId, "question_id" to questionId)
        requestApi {
            request { ApiClient.apiService.checkIncorrectStatus(map) }
            // This is the only place that stores a server-provided status.
            onSuccess { incorrectStatus.value = it }
        }
    }

    fun putIncorrectQuestion(categoryId: Int?, questionId: Int?) {
        val map = mapOf("category_id" to categoryId, "question_id" to questionId)
        requestApi {
            request { ApiClient.apiService.addToIncorrectList(map) }
            // Refetched, so the status carries the entry id that removal names.
            onSuccess { isIncorrectQuestion(categoryId, questionId) }
        }
    }

    /** 从错题本移除 */
    fun removeIncorrectQuestion(id: Int?) {
        val map = mapOf("id" to id)
        requestApi {
            request { ApiClient.apiService.removeFromIncorrectList(map) }
            // The status is set locally to 0 instead of being queried again. It therefore carries
            // no entry id, and a later removal needs a fresh check first.
            onSuccess { incorrectStatus.value = IncorrectStatusInfo(status = 0) }
        }
    }

    fun getExamRules() {
        // The exam category comes from the stored sub-subject id, not from an argument.
        val map = mapOf("exam_category_id" to UserPrefs.getSubSubjectId())
        requestApi {
            request { ApiClient.apiService.getExamRuleItems(map) }
            onSuccess { examRules.value = it }
        }
    }

    /**
     * Wraps the callback request in a suspend call. Errors resume with an empty list, so callers
     * always receive a non-null list.
     */
    suspend fun suspendGetExamRules(): List<ExamRuleEntity> = suspendCancellableCoroutine { cont ->
        val map = mapOf("exam_category_id" to UserPrefs.getSubSubjectId())
        requestApi {
            request { ApiClient.apiService.getExamRuleItems(map) }
            onSuccess { cont.resume(it) }
            onError   { cont.resume(emptyList()) }
        }
    }

    /**
     * The extension defaults to "pdf". On error this returns null rather than throwing.
     */
    suspend fun getUploadUrl(fileExt: String = "pdf"): UploadUrlEntity? = suspendCancellableCoroutine { cont ->
        val map = mapOf("file_ext" to fileExt)
        requestApi {
            request { ApiClient.apiService.getUploadUrl(map) }
            onSuccess { cont.resume(it) }
            onError   { cont.resume(null) }
        }
    }

    /**
     * Only the url field of the response is returned. It is null when the upload fails.
     */
    suspend fun uploadFile(uploadUrl: String, file: RequestBody): String? =
        suspendCancellableCoroutine { cont ->
            requestApi {
                request { ApiClient.apiService.uploadFile(uploadUrl, file) }
                onSuccess { cont.resume(it.url) }
                onError   { cont.resume(null) }
            }
        }

    // ── 答题结果 ──

    /**
     * 提交答题结果。
     * isCorrect: true = 正确(1)，false = 错误(0)
     */
    fun answerQuestion(
        categoryId: Int?, subjectId: Int?, chapterId: Int?, questionId: Int?,
        isCorrect: Boolean
    ) {
        val map = mapOf(
            "category_id" to categoryId,
            "subject_id"  to subjectId,
            "chapter_id" to chapterId,
            "question_id" to questionId,
            "status"      to if (isCorrect) 1 else 0
        )
        requestApi {
            request { ApiClient.apiService.submitAnswerRatio(map) }
            // Publishes the value the caller submitted, not a verdict from the server. The empty
            // onError leaves answerResult unchanged on failure.
            onSuccess { answerResult.value = isCorrect }
            onError   {}
        }
    }

    /**
     * Null on error, unlike suspendGetExamRules, which gives an empty list.
     */
    suspend fun getCorrectRatioSuspend(subjectId: Int?): List<CorrectRatioEntity>? =
        suspendCancellableCoroutine { cont ->
            val map = mapOf("subject_id" to subjectId)
            requestApi {
                request { ApiClient.apiService.getCorrectRatio(map) }
                onSuccess { cont.resume(it) }
                onError   { cont.resume(null) }
            }
        }


    fun getWrongQuestionCollectList(page: Int) {
        // Uses the same stored sub-subject id as getExamRules, sent as category_id, with the fixed
        // page size of 10.
        val map = mapOf(
            "category_id" to UserPrefs.getSubSubjectId(),
            "page" to page,
            "page_size" to 10
        )
        requestApi {
            request { ApiClient.apiService.getWrongQuestions(map) }
            onSuccess { wrongQuestions.value = it }
            // Null on failure, matching newsList, so an empty page stays distinguishable from an
            // error.
            onError   { wrongQuestions.value = null }
        }
    }

    // ── 资料中心 ──

    fun getResourceCategories() {
        requestApi {
            request { ApiClient.apiService.getResourceCategories() }
            // Only the arrayList part of the response is published. Failure leaves the field
            // unchanged.
            onSuccess { resourceCategories.value = it.arrayList }
        }
    }

    fun getResourceList(categoryId: Int?, page: Int, isOwner: Boolean, key: String) {
        // isOwner and key are sent as given, key under "title". For example, page 3 with key ""
        // asks for items 21 to 30 with an empty title filter.
        val map = mapOf(
            "category_id" to categoryId,
            "page"        to page,
            "page_size"   to 10,
            "is_owner"    to isOwner,
            "title"       to key
        )
        requestApi {
            request { ApiClient.apiService.getResourceList(map) }
            onSuccess { resourceList.value = it.arrayList }
            onError   { resourceList.value = null }
        }
    }

    fun deleteResource(id: Int?) {
        val map = mapOf("id" to id)
        requestApi {
            request { ApiClient.apiService.deleteResource(map) }
            // Echoes the requested id, which may be null, once deletion succeeds.
            onSuccess { deletedId.value = id }
        }
    }

    /** 提交资料分享，返回提示文案 */
    suspend fun submitResource(url: String, title: String): String = suspendCancellableCoroutine { cont ->
        val map = mapOf("url" to url, "title" to title, "category_id" to 0)
        requestApi {
            request { ApiClient.apiService.shareResource(map) }
            // A non-empty server message is returned as is. An empty one is replaced by the fixed
            // pending-review text.
            onSuccess { msg -> cont.resume(msg.ifEmpty { "分享成功，等待审核" }) }
            // On failure this resumes with the error's message, so the call never throws to the
            // caller.
            onError   { cont.resume(it.msg.orEmpty()) }
        }
    }
}
