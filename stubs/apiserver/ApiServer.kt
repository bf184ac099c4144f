// Stand-in for the app's HTTP API server (the real one cannot be had): every endpoint of
// com.rensarix.lydti.network.ApiService, doing the work on its own small seed data and in-memory
// state, on the JDK's com.sun.net.httpserver at 127.0.0.1. Answers are ApiResponse JSON
// ({code, data, msg}; code 0 = success, 401 = token not accepted). It also serves the files of the
// .example hosts the app names (uploads under /files/) and, per seeded sub-subject, its question
// database zip (/exam/<id>.zip, built by QuestionDbBuilder).
// Start: `mvn -B -q compile exec:java` (port 18080, or the first argument).
package apiserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

class ApiServer(port: Int = DEFAULT_PORT) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port: Int get() = server.address.port
    private val gson = Gson()
    private val ids = AtomicInteger(1000)

    // ── state ──
    private class User(val id: Int, var phone: String?, val openid: String?, var nickName: String)
    private class Answer(val subjectId: Int?, val chapterId: Int?, val questionId: Int?, var status: Int)
    private class Wrong(val id: Int, val userId: Int, val categoryId: Int?, val questionId: Int?,
                        var count: Int, var updatedAt: String)
    private class Resource(val id: Int, val categoryId: Int?, val title: String, val url: String,
                           val ownerId: Int?, val approved: Boolean, val createdAt: String)

    private val smsCodes = HashMap<String, String>()
    private val users = HashMap<Int, User>()
    private val tokens = HashMap<String, Int>()
    private val wxTokens = HashMap<String, String>()
    private val suggestions = ArrayList<Map<String, Any?>>()
    private val shares = ArrayList<Map<String, Any?>>()
    private val answers = HashMap<Int, MutableMap<Int?, Answer>>()
    private val wrongs = ArrayList<Wrong>()
    private val resources = ArrayList<Resource>()
    private val files = HashMap<String, ByteArray>()

    // ── seed ──
    private val subjects = listOf(
        mapOf("id" to 38, "name" to "财经类", "children" to listOf(
            subSubject(39, "中级经济师", 38), subSubject(40, "初级经济师", 38), subSubject(42, "初级会计职称", 38))),
        mapOf("id" to 1, "name" to "医学", "children" to listOf(subSubject(2, "中医执业医师", 1))),
    )
    private val news = listOf(
        news(1, "财经类", "2025年经济师考试报名时间公布", "报名时间为7月至8月，请考生关注所在省份的通知。"),
        news(2, "财经类", "初级会计职称考试大纲变化", "今年大纲在经济法基础部分有所调整。"),
        news(3, "财经类", "中级经济师备考建议", "先通读教材，再做章节练习，最后模拟考试。"),
        news(4, "医学", "中医执业医师实践技能考试安排", "实践技能考试于6月举行。"),
    ) + (5..14).map { news(it, "财经类", "财经考试周报第${it - 4}期", "本周各地财经类考试的报名与备考动态。") }
    private val resourceCategories = listOf(1 to "真题", 2 to "讲义", 3 to "笔记")
    /** Competitor apps per sub-subject (exam_category_id). */
    private val competitors = mapOf(39 to mapOf("quiz.alpha" to "题库甲", "quiz.beta" to "题库乙"), 2 to mapOf("quiz.gamma" to "题库丙"))

    init {
        resources += Resource(1, 1, "2024年中级经济师真题", "http://static.example/resource/1.pdf", null, true, "2024-11-02")
        resources += Resource(2, 1, "2023年初级会计真题", "http://static.example/resource/2.pdf", null, true, "2023-10-20")
        resources += Resource(3, 2, "经济基础知识讲义", "http://static.example/resource/3.pdf", null, true, "2024-03-15")
        resources += Resource(4, 3, "财政支出笔记", "http://static.example/resource/4.pdf", null, true, "2024-05-08")
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, gson.toJson(fail(500, e.toString())).toByteArray())
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): ApiServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** The code last sent by SMS to [phone] (what the phone would receive), or null. */
    @Synchronized
    fun issuedCode(phone: String): String? = smsCodes[phone]

    /** The question database zip of one seeded sub-subject; null for an unknown id. */
    fun questionDbZip(subSubjectId: Int): ByteArray? {
        val sub = subjects.flatMap { it["children"] as List<*> }.map { it as Map<*, *> }
            .firstOrNull { it["id"] == subSubjectId } ?: return null
        return QuestionDbBuilder.buildZip(subSubjectId, sub["name"] as String)
    }

    private fun subSubject(id: Int, name: String, parent: Int) =
        mapOf("id" to id, "name" to name, "parent_id" to parent, "url" to "http://exam-assets.example/exam/$id.zip")

    /** The exams are held on 24 October each year: the next such day from today. */
    private fun nextExamDate(): String {
        val today = LocalDate.now()
        val date = today.withMonth(10).withDayOfMonth(24)
        return (if (date.isBefore(today)) date.plusYears(1) else date).toString()
    }

    private fun news(id: Int, category: String, title: String, content: String) =
        mapOf("id" to id, "category" to category, "title" to title, "content" to content, "created_at" to "2025-03-%02d".format(id))

    // ── dispatch ──

    @Synchronized
    private fun handle(ex: HttpExchange) {
        // A path starting with "//" (the zip URLs ExamDataStore names) is read by URI as an authority: put it back.
        val path = ((ex.requestURI.authority?.let { "/$it" } ?: "") + ex.requestURI.path).replace(Regex("/+"), "/")
        val body = ex.requestBody.readBytes()
        when {
            path.startsWith("/api/") -> {
                val answer = api(path.removePrefix("/api/"), ex, body)
                send(ex, 200, gson.toJson(answer).toByteArray())
            }
            path.startsWith("/exam/") && path.endsWith(".zip") -> {
                val zip = path.removePrefix("/exam/").removeSuffix(".zip").substringAfterLast('-').toIntOrNull()
                    ?.let { questionDbZip(it) }
                if (zip == null) send(ex, 404, "no question database".toByteArray()) else send(ex, 200, zip)
            }
            path.startsWith("/upload/") && ex.requestMethod == "PUT" -> {
                val name = path.removePrefix("/upload/")
                files[name] = body
                send(ex, 200, gson.toJson(ok(mapOf("url" to "${base()}files/$name"))).toByteArray())
            }
            path.startsWith("/files/") && files.containsKey(path.removePrefix("/files/")) ->
                send(ex, 200, files.getValue(path.removePrefix("/files/")))
            else -> send(ex, 404, "not found".toByteArray())
        }
    }

    private fun api(path: String, ex: HttpExchange, body: ByteArray): Any {
        val isForm = ex.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")
        val form = parseForm((if (isForm) String(body) else "") + "&" + (ex.requestURI.rawQuery ?: ""))
        val json: JsonObject = runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrNull() ?: JsonObject()
        val user = ex.requestHeaders.getFirst("token")?.let { tokens[it] }?.let { users[it] }
        fun int(key: String) = json.get(key)?.takeIf { !it.isJsonNull }?.asInt
        fun str(key: String) = json.get(key)?.takeIf { !it.isJsonNull }?.asString
        val page = int("page") ?: 1
        val pageSize = int("page_size") ?: 10
        return when (path) {
            "sms/send" -> {
                val phone = form["phone"].orEmpty()
                if (!phone.matches(Regex("1\\d{10}"))) return fail(1001, "手机号格式错误")
                val code = "%06d".format(Random.nextInt(1_000_000))
                smsCodes[phone] = code
                // Where a real SMS service would deliver the code to the phone, this stub only
                // prints it and keeps it in smsCodes, from which issuedCode hands it to tests.
                println("SMS to $phone: $code")
                ok(null)
            }
            "login/phone" -> {
                val phone = form["phone"].orEmpty()
                if (!checkCode(phone, form["code"])) return fail(1002, "验证码错误")
                val u = users.values.firstOrNull { it.phone == phone }
                    ?: newUser(phone, null, "用户" + phone.takeLast(4))
                ok(userJson(u, newToken(u)))
            }
            "wx/token" -> {
                val code = form["code"].orEmpty()
                if (code.isEmpty()) return mapOf("errcode" to 40029)
                val accessToken = UUID.randomUUID().toString()
                wxTokens[accessToken] = "wx_$code"
                mapOf("access_token" to accessToken, "openid" to "wx_$code")
            }
            "login/wx" -> {
                val openid = form["openid"].orEmpty()
                if (wxTokens[form["access_token"].orEmpty()] != openid) return fail(1003, "微信授权失败")
                val u = users.values.firstOrNull { it.openid == openid } ?: newUser(null, openid, "微信用户")
                ok(userJson(u, newToken(u)))
            }
            "suggest/add" -> {
                val content = str("content").orEmpty()
                if (content.isBlank()) return fail(1004, "内容不能为空")
                val s = mapOf("id" to ids.incrementAndGet(), "user_id" to user?.id, "content" to content,
                    "type" to int("type"), "created_at" to now())
                suggestions += s
                ok(s)
            }
            "news/list" -> {
                val list = news.filter { str("first_category_name").isNullOrEmpty() || it["category"] == str("first_category_name") }
                ok(mapOf("arrayList" to list.page(page, pageSize), "total" to list.size))
            }
            "news/detail" -> news.firstOrNull { it["id"] == int("id") }?.let { ok(it) } ?: fail(404, "文章不存在")
            "category/list" -> ok(subjects)
            "exam/rules" -> {
                val id = int("exam_category_id")
                if (subjects.none { s -> (s["children"] as List<*>).any { (it as Map<*, *>)["id"] == id } }) ok(emptyList<Any>())
                // One paper per exam type; each draws its questions from the sub-subject's question database.
                else ok(listOf(1 to 30, 2 to 20).map { (type, minutes) ->
                    mapOf("id" to (id ?: 0) * 10 + type, "exam_date" to nextExamDate(), "outline_pdf" to "http://static.example/outline/$id.pdf",
                        "name" to "模拟试卷$type", "exam_type" to type, "score" to 100, "exam_time" to minutes,
                        "tip" to "考试开始后不能切换题目，答完最后一题自动交卷", "single_count" to 2,
                        "multiple_count" to type, "judge_count" to 1)
                })
            }
            "resource/categories" -> ok(mapOf("arrayList" to resourceCategories.map { mapOf("category_id" to it.first, "name" to it.second) }))
            "resource/list" -> {
                val owner = json.get("is_owner")?.asBoolean == true
                if (owner && user == null) return tokenRejected()
                val title = str("title").orEmpty()
                val list = resources.filter {
                    (if (owner) it.ownerId == user?.id else it.approved && int("category_id").let { c -> c == null || it.categoryId == c }) &&
                        it.title.contains(title)
                }
                ok(mapOf("arrayList" to list.page(page, pageSize).map { resourceJson(it, user) }, "total" to list.size))
            }
            else -> user?.let { authed(path, it, form, json, page, pageSize) } ?: tokenRejected()
        }
    }

    /** The endpoints that need a logged-in user. */
    private fun authed(path: String, user: User, form: Map<String, String>, json: JsonObject, page: Int, pageSize: Int): Any {
        fun int(key: String) = json.get(key)?.takeIf { !it.isJsonNull }?.asInt
        fun str(key: String) = json.get(key)?.takeIf { !it.isJsonNull }?.asString
        return when (path) {
            "user/info" -> ok(userJson(user, null))
            "token/refresh" -> {
                tokens.entries.removeIf { it.value == user.id }
                ok(mapOf("token" to newToken(user)))
            }
            "user/nickname" -> {
                val name = form["nick_name"].orEmpty().trim()
                if (name.isEmpty() || name.length > 20) return fail(1005, "昵称不合法")
                user.nickName = name
                ok(userJson(user, null))
            }
            "user/phone" -> {
                val phone = form["phone"].orEmpty()
                if (!checkCode(phone, form["code"])) return fail(1002, "验证码错误")
                if (users.values.any { it.phone == phone && it !== user }) return fail(1006, "手机号已被使用")
                user.phone = phone
                ok(userJson(user, null))
            }
            "user/delete" -> {
                users.remove(user.id)
                tokens.entries.removeIf { it.value == user.id }
                answers.remove(user.id)
                wrongs.removeIf { it.userId == user.id }
                ok(null)
            }
            "suggest/list" -> ok(suggestions.filter { it["user_id"] == user.id })
            "competitor/list" -> ok(encrypt(gson.toJson(competitors[int("exam_category_id")].orEmpty())))
            "answer/submit" -> {
                val qid = int("question_id") ?: return fail(1007, "缺少题目")
                answers.getOrPut(user.id) { LinkedHashMap() }[qid] =
                    Answer(int("subject_id"), int("chapter_id"), qid, int("status") ?: 0)
                ok(null)
            }
            "answer/ratio" -> {
                val subjectId = int("subject_id")
                val mine = answers[user.id]?.values.orEmpty().filter { it.subjectId == subjectId }
                ok(mine.groupBy { it.chapterId }.map { (chapter, list) ->
                    mapOf("chapter_id" to chapter, "correct_count" to list.count { it.status == 1 },
                        "incorrect_count" to list.count { it.status != 1 })
                })
            }
            "incorrect/status" -> {
                val w = wrongs.firstOrNull { it.userId == user.id && it.categoryId == int("category_id") && it.questionId == int("question_id") }
                ok(mapOf("status" to if (w != null) 1 else 0, "id" to w?.id))
            }
            "incorrect/add" -> {
                val w = wrongs.firstOrNull { it.userId == user.id && it.categoryId == int("category_id") && it.questionId == int("question_id") }
                if (w == null) wrongs += Wrong(ids.incrementAndGet(), user.id, int("category_id"), int("question_id"), 1, now())
                else { w.count++; w.updatedAt = now() }
                ok(null)
            }
            "incorrect/remove" -> {
                if (!wrongs.removeIf { it.userId == user.id && it.id == int("id") }) return fail(404, "错题不存在")
                ok(null)
            }
            "incorrect/list" -> ok(wrongs.filter { it.userId == user.id && it.categoryId == int("category_id") }
                .sortedByDescending { it.updatedAt }.page(page, pageSize).map { w ->
                    val sub = subjects.flatMap { it["children"] as List<*> }.firstOrNull { (it as Map<*, *>)["id"] == w.categoryId }
                    mapOf("id" to w.id, "question_id" to w.questionId, "name" to (sub as Map<*, *>?)?.get("name"),
                        "incorrect_count" to w.count, "updated_at" to w.updatedAt, "subSubjectEntity" to sub)
                })
            "resource/delete" -> {
                if (!resources.removeIf { it.id == int("id") && it.ownerId == user.id }) return fail(404, "资料不存在")
                ok(null)
            }
            "resource/share" -> {
                val url = str("url").orEmpty()
                val title = str("title").orEmpty()
                if (url.isEmpty() || title.isEmpty()) return fail(1008, "请填写资料名称和地址")
                resources += Resource(ids.incrementAndGet(), int("category_id"), title, url, user.id, false, now())
                ok("分享成功，等待审核")
            }
            "share/commit" -> {
                shares += mapOf("user_id" to user.id, "data" to json.toString(), "created_at" to now())
                ok(null)
            }
            "upload/url" -> {
                val name = UUID.randomUUID().toString() + "." + form["file_ext"].orEmpty().ifEmpty { "bin" }
                ok(mapOf("upload_url" to "${base()}upload/$name", "url" to "${base()}files/$name"))
            }
            else -> fail(404, "未知接口 $path")
        }
    }

    // ── helpers ──

    private fun checkCode(phone: String, code: String?): Boolean {
        val sent = smsCodes[phone] ?: return false
        if (sent != code) return false
        smsCodes.remove(phone)
        return true
    }

    private fun newUser(phone: String?, openid: String?, nickName: String): User {
        val u = User(ids.incrementAndGet(), phone, openid, nickName)
        users[u.id] = u
        return u
    }

    private fun newToken(u: User): String = UUID.randomUUID().toString().also { tokens[it] = u.id }

    private fun userJson(u: User, token: String?) =
        mapOf("id" to u.id, "phone" to u.phone, "nick_name" to u.nickName, "avatar" to null, "token" to token)

    private fun resourceJson(r: Resource, user: User?) = mapOf("id" to r.id, "category_id" to r.categoryId,
        "title" to r.title, "url" to r.url, "is_owner" to (user != null && r.ownerId == user.id), "created_at" to r.createdAt)

    private fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(COMPETITOR_KEY.toByteArray(), "AES"))
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
    }

    private fun <T> List<T>.page(page: Int, size: Int): List<T> = drop((page - 1).coerceAtLeast(0) * size).take(size)

    private fun parseForm(text: String): Map<String, String> = text.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun base() = "http://127.0.0.1:$port/"

    private fun ok(data: Any?) = mapOf("code" to 0, "data" to data, "msg" to "ok")

    private fun fail(code: Int, msg: String) = mapOf("code" to code, "data" to null, "msg" to msg)

    private fun tokenRejected() = fail(401, "登录已失效，请重新登录")

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", if (status == 200 && bytes.firstOrNull() == '{'.code.toByte()) "application/json; charset=utf-8" else "application/octet-stream")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    companion object {
        const val DEFAULT_PORT = 18080
        /** The key the app decrypts the competitor list with. */
        const val COMPETITOR_KEY = "REPLACE_WITH_KEY"

        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiServer(args.firstOrNull()?.toInt() ?: DEFAULT_PORT).start()
            println("API stand-in listening on http://127.0.0.1:${server.port}/")
        }
    }
}
