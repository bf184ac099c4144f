/*
 * Defines a fixed catalogue of sub-subjects and chapters, keeps question counters and the
 * last-question time in KvStore, and stores chapter records as one list under "RECORD_LIST" in a
 * CacheHelper. The CacheHelper is created lazily and opened on first use. updateDayQuestionCount
 * reads the stored last-question time before overwriting it, so the day comparison always sees the
 * previous call's time. The record list is kept oldest-first in the cache: getRecordList reverses
 * it for callers, and saveChapterRecord reverses it back before appending and writing the whole
 * list again.
 */
package app.exam

import ext.formatDate
import com.cp.sdk.common.utils.CacheHelper
import com.rensarix.lydti.MyApplication
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.entity.SubSubjectEntity
import com.rensarix.lydti.ui.cfld.data.ChapterEntityRecord
import com.rensarix.lydti.utils.KvStore
import java.util.Collections

object ExamDataStore {
    val economistMiddle = SubSubjectEntity(39, "中级经济师", 38, "http://exam-assets.example//exam/20241030121011-39.zip")
    val economistJunior = SubSubjectEntity(40, "初级经济师", 38, "http://exam-assets.example//exam/20241030121041-40.zip")
    val economistSenior = SubSubjectEntity(41, "高级经济师", 38, "http://exam-assets.example//exam/20241030121051-41.zip")
    val accountantJunior = SubSubjectEntity(42, "初级会计职称", 38, "http://exam-assets.example//exam/20241030121104-42.zip")
    val accountantMiddle = SubSubjectEntity(43, "中级会计职称", 38, "http://exam-assets.example//exam/20241030121112-43.zip")
    val cpa = SubSubjectEntity(45, "注册会计师(CPA)", 38, "http://exam-assets.example//exam/20241030121121-45.zip")
    val auditorJunior = SubSubjectEntity(46, "初级审计师", 38, "http://exam-assets.example//exam/20241030121155-46.zip")
    val auditorMiddle = SubSubjectEntity(47, "中级审计师", 38, "http://exam-assets.example//exam/20241030121156-47.zip")
    val statistician = SubSubjectEntity(48, "统计师", 38, "http://exam-assets.example//exam/20241030121157-48.zip")
    val taxAgent = SubSubjectEntity(49, "税务师", 38, "http://exam-assets.example//exam/20241030121201-49.zip")
    val fundPractitioner = SubSubjectEntity(50, "基金从业资格", 38, "http://exam-assets.example//exam/20241030121222-50.zip")
    val bankingPractitioner = SubSubjectEntity(51, "银行从业资格", 38, "http://exam-assets.example//exam/20241030121231-51.zip")
    val futuresPractitioner = SubSubjectEntity(52, "期货从业资格", 38, "http://exam-assets.example//exam/20241030121236-52.zip")
    val securitiesPractitioner = SubSubjectEntity(53, "证券从业资格", 38, "http://exam-assets.example//exam/20241030121239-53.zip")

    /**
     * Keeps the order of the vals above, and getSubSubjects hands out this same mutable instance,
     * so changes made through either are visible to both.
     */
    val subSubjects = arrayListOf(
        economistMiddle,
        economistJunior,
        economistSenior,
        accountantJunior,
        accountantMiddle,
        cpa,
        auditorJunior,
        auditorMiddle,
        statistician,
        taxAgent,
        fundPractitioner,
        bankingPractitioner,
        futuresPractitioner,
        securitiesPractitioner,
    )

    /**
     * All three chapters pass their IDs as a literal list, then null for the next three arguments
     * and false for the last one.
     */
    val chapter3LifeGuidance = ChapterEntity(
        190, 2108, "第三章 生活指导", listOf(
            164100,
            164101,
            164102,
            164103,
            164104,
            164105,
            164109,
            164114,
            164115,
            164118,
            164119,
            164122,
            164123,
            164125,
            164126,
            164130,
            164131,
            164132,
            164134,
            164139,
            164140,
            164141,
            164142,
            164145,
            164148,
            164149,
            164154,
            164155,
            164156,
            164157,
            164158,
            164159,
            164161,
            164164,
            164165,
            164166,
            164167,
            164168,
            164171,
            164175,
            164176,
            164179,
            164182,
            164183,
            164185,
            164186,
            164187,
            164191,
            164192,
            164195,
            164196,
            164198,
            164200,
            164202,
            164204,
            164208,
            164210,
            164211,
            164212,
            164214,
            164216,
            164218,
            164219,
            164221,
            164222,
            164223,
            164224,
            164225,
            164227,
            164228,
            164229,
            164230,
            164231,
            164232,
            164233,
            164234,
            164237,
            164239,
            164243,
            164246,
            164247,
            164250,
            164251,
            164255,
            164256,
            164258,
            164260,
            164264,
            164265,
            164267,
            164269,
            164270,
            164272,
            164273,
            164277,
            164278,
            164279,
            164280,
            164282,
            164286,
            164288,
            164289,
        ), null, null, null, false
    )

    val chapter10FiscalExpenditure = ChapterEntity(
        370, 371, "第10章　 财政支出", listOf(
            781,
            4681,
            5489,
            6853,
            9009,
            9010,
            9802,
            10408,
            12197,
            14874,
            17410,
            20267,
            21229,
            21751,
            22161,
            24822,
            25179,
            26567,
            29094,
            29865,
            35051,
            35749,
            36670,
            37316,
            37687,
            42310,
            44280,
            44865,
            46039,
            50894,
            57858,
            57859,
            58136,
            58898,
            58899,
            60230,
            63425,
            64646,
        ), null, null, null, false
    )

    val tcmClassics = ChapterEntity(
        156,
        2823,
        "中医经典",
        listOf(
            287936,
            287937,
            287938,
            287939,
            287940,
            287941,
            287942,
            287943,
            287944,
            287945,
            287946,
            287947,
            287948,
            287949,
            287950,
            287951,
            287952,
            287953,
            287954,
            287955,
            287956,
            287957,
            287958,
            287959,
            287960,
            287961,
            287962,
            287963,
            287964,
            287965,
            287966,
            287967,
            287968,
            287969,
            287970,
            287971,
            287972,
            287973,
            287974,
            287975,
            287976,
            287977,
            287978,
            287979,
            287980,
            287981,
            287982,
            287983,
            287984,
            287985,
            287986,
            287987,
            287988,
            287989,
            287990,
            287991,
            287992,
            287993,
            298590,
            298626,
            298651,
            298664,
            298700,
            298768,
            298802,
        ),
        null,
        null,
        null,
        false
    )


    /**
     * Holds only the three chapter objects declared above, in declaration order, and is exposed as
     * a mutable list.
     */
    val chapters = arrayListOf(chapter3LifeGuidance, chapter10FiscalExpenditure, tcmClassics)
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first callers still share one
     * helper, and nothing touches the app context until a record is read or saved.
     */
    private val cacheHelperLazy = lazy {
        createCacheHelper()
    }

    /**
     * Opens the helper before returning it, so every caller of getCacheHelper receives a helper
     * that is already open on this table.
     */
    private fun createCacheHelper(): CacheHelper {
        val cacheHelper = CacheHelper(MyApplication.getAppContext())
        cacheHelper.open("TABLE_NAME_QS_PJ", 1)
        return cacheHelper
    }

    /**
     * Returns 0 until setAllQuestionCount has stored a value; the stored total is never derived
     * from the other counters here.
     */
    fun getAllQuestionCount(): Int {
        return KvStore.getInt("ALL_QUESTION_COUNT", 0)
    }

    fun setAllQuestionCount(allCount: Int){
        KvStore.putValue("ALL_QUESTION_COUNT",allCount)
    }

    /**
     * Returns the stored value as is, so a count from an earlier day stays visible until
     * updateDayQuestionCount runs on the new day.
     */
    fun getDayQuestionCount(): Int {
        return KvStore.getInt("DAY_QUESTION_COUNT", 0)
    }

    // 更新每日刷题量
    fun updateDayQuestionCount(dayCount: Int) {
        // Compares formatted dates, not raw millis. If the previous question fell on another
        // formatted date, the count restarts at 1 whatever dayCount is. Example: calling with 7 on
        // the first question of a new day stores 1, and calling with 2 later that day stores 2.
        if (getLastQuestionTime()
                .formatDate() != System.currentTimeMillis().formatDate()
        ) {
            KvStore.putValue("DAY_QUESTION_COUNT", 1)
        } else {
            KvStore.putValue("DAY_QUESTION_COUNT", dayCount)
        }
        // Must run after the comparison. Writing the time first would make the stored and current
        // dates always match, so the count would never reset.
        setLastQuestionTime(System.currentTimeMillis())
    }

    /**
     * 0L means no question time has been stored yet.
     */
    fun getLastQuestionTime(): Long {
        return KvStore.getLong("LAST_QUESTION_TIME", 0L)
    }

    fun setLastQuestionTime(lastTime: Long){
        KvStore.putValue("LAST_QUESTION_TIME",lastTime)
    }

    @JvmName("subSubjectList") // getSubSubjects is already the JVM name of the property subSubjects' getter
    fun getSubSubjects(): ArrayList<SubSubjectEntity> {
        return subSubjects
    }

    /**
     * The first call here triggers createCacheHelper, and later calls reuse that instance.
     */
    private fun getCacheHelper(): CacheHelper {
        return cacheHelperLazy.value
    }

    fun saveChapterRecord(chapterEntityRecord: ChapterEntityRecord) {
        // getRecordList returns newest-first, so the copy is turned back to the stored order. The
        // new record is then appended at the end before the whole list is stored.
        val recordList = ArrayList<ChapterEntityRecord>(getRecordList().reversed())
        val sameChapterRecords = ArrayList<ChapterEntityRecord>()
        // Collects every record for the same chapter, but only the first one found is removed
        // below. Example: stored [A(3), B(5)] and saving C(3) stores [B(5), C(3)].
        recordList.forEach {
            if (it.chapterId == chapterEntityRecord.chapterId) {
                sameChapterRecords.add(it)
            }
        }
        if (sameChapterRecords.size > 0) {
            recordList.remove(sameChapterRecords[0])
        }
        // Appending at the end of the oldest-first list puts this record first once getRecordList
        // reverses it.
        recordList.add(chapterEntityRecord)
        // Replaces the whole stored list, so records dropped above are gone from the cache.
        getCacheHelper().put("RECORD_LIST", recordList)
    }

    fun getRecordList(): List<ChapterEntityRecord> {
        // Reads the key twice, once for the null check and once for the value, and treats any
        // non-null value as a list of ChapterEntityRecord.
        if (getCacheHelper().get("RECORD_LIST") != null) {
            val records =
                getCacheHelper().get("RECORD_LIST") as List<ChapterEntityRecord>
            // Collections.reverse changes the order of the list object it was given instead of
            // building a new one.
            Collections.reverse(records) //让最新的在前面
            return records
        } else {
            // Returns a fresh empty list when nothing is stored, so saveChapterRecord's first save
            // writes a list holding only the new record.
            return arrayListOf()
        }
    }

}
