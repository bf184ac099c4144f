/*
 * Typed accessors for user preferences kept in KvStore under fixed string keys. Simple values pass
 * straight through. Lists and maps are stored as Gson JSON strings and rebuilt with TypeToken
 * subclasses. Exercise positions and done-question lists embed getSubjectId and getSubSubjectId in
 * their keys, so changing the saved subject switches which stored values are read. A null
 * sub-subject id appears in those keys as the text "null".
 */
package com.rensarix.lydti.utils

import app.exam.ExamDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rensarix.lydti.entity.ResourceTitleEntity
import com.rensarix.lydti.entity.SubSubjectEntity
import com.rensarix.lydti.entity.WrongQuestionCollectEntity

object UserPrefs {

    /**
     * Returns 0 when the time was never set.
     */
    fun getNicknameChangeTime(): Long = KvStore.getLong("changeNicknameTime", 0L)

    fun setNicknameChangeTime(time: Long) {
        KvStore.putValue("changeNicknameTime", time)
    }

    fun getPhoneChangeTime(): Long = KvStore.getLong("changePhoneTime", 0L)

    fun setPhoneChangeTime(time: Long) {
        KvStore.putValue("changePhoneTime", time)
    }

    /**
     * 考试科目
     */
    fun setSubjectName(name: String) {
        KvStore.putValue("subjectName", name)

    }

    fun getSubjectName(): String {

        return KvStore.getString("subjectName", "") ?: ""
    }


    /**
     * 分数科目id
     */

    fun setSubjectId(id: Int) {
        KvStore.putValue("subjectId", id)
    }

    fun getSubjectId(): Int {
        return KvStore.getInt("subjectId", 0)
    }

    /**
     * 科目名称
     */

    fun setSubSubject(subject: SubSubjectEntity?) {
        // A null subject is not written, so the previously stored entity remains.
        KvStore.putValue("subSubjectEntity", subject)
    }

    fun getSubSubject(): SubSubjectEntity? {
        return KvStore.getParcelable("subSubjectEntity", SubSubjectEntity::class.java)
    }

    fun getSubSubjectId(): Int? {
        return getSubSubject()?.id
    }

    /**考试类型分组
     *
     */
    fun setResourceTypesJson(json: String?) {
        // A null json is not written either and leaves the previous list in place.
        KvStore.putValue("resourceTypes", json)
    }

    fun getResourceTypesJson(): String {
        return KvStore.getString("resourceTypes", "") ?: ""
    }

    // ✅ 存对象
    fun setResourceTypes(list: List<ResourceTitleEntity>) {
        val json = Gson().toJson(list)
        setResourceTypesJson(json)
    }

    // ✅ 取对象
    fun getResourceTypes(): List<ResourceTitleEntity> {
        // A stored empty string, or nothing stored, yields an empty list; otherwise the stored
        // JSON is parsed.
        return if(getResourceTypesJson().isEmpty()) arrayListOf() else {
            val json = getResourceTypesJson()

            Gson().fromJson(json, ResourceTypeListToken().type)
        }

    }

    class ResourceTypeListToken : TypeToken<List<ResourceTitleEntity?>>()

    /**
     * 是否同意隐私政策
     *
     */
    fun setAgreePrivacyAgreement(isAgree: Boolean) {
        KvStore.putValue("isAgreePrivacyAgreement", isAgree)
    }

    /**
     * 是否完成用户第一次使用完善信息
     *
     */
    fun setNewUserInfoCompleted(isCompleted: Boolean) {
        KvStore.putValue("isNewUserInfoCompleted", isCompleted)
    }

    fun isNewUserInfoCompleted(): Boolean = KvStore.getBoolean("isNewUserInfoCompleted", false)

    /**
     * 是否已下载新用户的数据库
     *
     */
    fun setNewUserDbDownloaded(isDownloaded: Boolean) {
        KvStore.putValue("isNewUserDbDownloaded", isDownloaded)
    }

    fun isNewUserDbDownloaded(): Boolean = KvStore.getBoolean("isNewUserDbDownloaded", false)

    /**
     * 存储搜索历史记录
     *
     */

    fun addSearchHistory(item: String): List<String> {
        // 最多保留前 15 个字符
        val maxLength = item.length.let { len ->
            if (len > 15) 15 else len // 防止越界
        }
        // For example, a 20-character query keeps characters 0 to 14, and a 5-character query is
        // kept whole.
        val safeItem = item.substring(0, maxLength)

        val key = "history_search"
        val json = KvStore.getString(key, "")

        val list = mutableListOf<String>()
        if (!json.isNullOrEmpty()) {
            val type = object : TypeToken<Collection<String>>() {}.type
            list.addAll(Gson().fromJson(json, type))
        }

        // 去重处理
        val index = list.indexOf(safeItem)
        // An existing item is moved to the front with no trimming, since the size does not change.
        // A new item goes to the front and the list is cut to 10: with 10 stored, the 11th
        // addition drops the oldest entry at the end.
        if (index != -1) {
            // 如果已存在，移到最前面（类似 ArrayDeque.addFirst）
            list.removeAt(index)
            list.add(0, safeItem)
        } else {
            // 如果不存在，直接加到最前面
            list.add(0, safeItem)

            // 限制最大 10 条
            if (list.size > 10) {
                // take returns a new list, so clearing the original does not empty the copy.
                list.take(10).also {
                    list.clear()
                    list.addAll(it)
                }
            }
        }

        // 使用 Gson 持久化存储
        KvStore.putValue(key, Gson().toJson(list))
        // The returned list is the one just saved, with the most recent entry first.
        return list
    }

    /**
     * Returns the stored order, newest first, or an empty list when nothing is saved.
     */
    fun getSearchHistory(): List<String> {
        val key = "history_search"
        val json = KvStore.getString(key, "")
        val list = mutableListOf<String>()
        if (!json.isNullOrEmpty()) {
            val type = object : TypeToken<Collection<String>>() {}.type
            list.addAll(Gson().fromJson(json, type))
        }
        return list
    }

    /**
     * 每日练习存储
     */
    fun setLastExercisePosition(subjectId: Int, position: Int) {
        // With subject 3, sub-subject 7 and subjectId 12, the key is
        // "lastExercisePosition_3_7_12".
        val key = "lastExercisePosition_${getSubjectId()}_${getSubSubjectId()}_${subjectId}"
        KvStore.putValue(key, position)
    }

    fun getLastExercisePosition(subjectId: Int): Int {
        val key = "lastExercisePosition_${getSubjectId()}_${getSubSubjectId()}_${subjectId}"
        return KvStore.getInt(key, 0)
    }

    fun addDoneQuestion(questionId: Int) {
        // The day count goes up by one on every call, even if this questionId is already recorded.
        ExamDataStore.updateDayQuestionCount(ExamDataStore.getDayQuestionCount() + 1)
        // 1. 取出已存在的字符串
        val oldValue = KvStore.getString("doneQuestions_${getSubSubjectId()}", "") ?: ""

        // 2. 判断是否为空
        if (oldValue.isEmpty()) {
            KvStore.putValue("doneQuestions_${getSubSubjectId()}", questionId.toString())
        } else {
            // Ids are appended without checking for duplicates: "5,9" plus 5 becomes "5,9,5",
            // which counts as 3.
            val newValue = "$oldValue,$questionId" // 用逗号分隔
            KvStore.putValue("doneQuestions_${getSubSubjectId()}", newValue)
        }
    }

    fun getDoneQuestionCount(): Int {
        val oldValue = KvStore.getString("doneQuestions_${getSubSubjectId()}", "") ?: ""
        // The empty case needs its own branch because "".split(",") gives one element, which would
        // count as 1.
        return if (oldValue.isEmpty()) 0
        else oldValue.split(",").size
    }

    fun clearDoneQuestions() {
        // Storing an empty string makes getDoneQuestionCount read 0.
        KvStore.putValue("doneQuestions_${getSubSubjectId()}", "")
    }

    /**保存错题id
     *
     */
    fun saveWrongQuestion(entity: WrongQuestionCollectEntity) {
        val key = "errors_id_list"
        val json = KvStore.getString(key, "") ?: ""
        val questionId = entity.question_id

        // 安全获取 Map
        val map: LinkedHashMap<Int, WrongQuestionCollectEntity> = if (json.isEmpty()) {
            linkedMapOf()
        } else {
            // The TypeToken makes Gson build a LinkedHashMap, which keeps the saved insertion
            // order, and it converts the string JSON keys back to Int.
            Gson().fromJson(json, WrongQuestionMapToken().type)
        }

        // 如果已存在则移除（保持顺序）
        if (map.containsKey(questionId)) {
            map.remove(questionId)
        }

        // 添加新错题到末尾
        map[questionId ?: 0] = entity

        // 解析回 JSON 存回 KvStore

        KvStore.putValue(key, Gson().toJson(map))
    }

    class WrongQuestionMapToken : TypeToken<LinkedHashMap<Int, WrongQuestionCollectEntity>>()


    class WrongQuestionMapListToken : TypeToken<LinkedHashMap<Int, WrongQuestionCollectEntity>>()

    /**获取错题
     *
     */
    fun getWrongQuestions(): List<WrongQuestionCollectEntity> {
        val key = "errors_id_list"
        val json = KvStore.getString(key, "") ?: ""

        // 安全获取 Map
        val map: LinkedHashMap<Int, WrongQuestionCollectEntity> = if (json.isEmpty()) {
            linkedMapOf()
        } else {
            // Parses into the same LinkedHashMap type that saveWrongQuestion writes.
            Gson().fromJson(json, WrongQuestionMapListToken().type)
        }

        // 返回 values 并倒序，然后转为 MutableList
        return map.values.toList().toMutableList().apply { reverse() }
    }

}
