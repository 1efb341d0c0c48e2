// Stand-in for the app's real backend (the server behind data/api/SiberiaApi, reached through Retrofit): a small
// HTTP server on a free localhost port, run in-process, that answers every SiberiaApi endpoint from its own
// in-memory state (Store, seeded from stubs/seed.json). The app reaches it through the system property
// walkingsiberia.api.url set to the URL that start() returns.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import stubs.IdTokens

data class Pagination(val currentCount: Int, val pageCount: Int, val perCount: Int, val totalCount: Int)

/** One request: path ids, query parameters, JSON or multipart body, and the signed-in user. */
class Call(private val exchange: HttpExchange, val ids: List<Int>) {
    lateinit var me: User
    val id get() = ids[0]

    private val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
    }
    private val bytes by lazy { exchange.requestBody.readBytes() }
    val body: JsonElement by lazy {
        runCatching { JsonParser.parseString(String(bytes, Charsets.UTF_8)) }.getOrNull()
            ?.takeUnless { it.isJsonNull } ?: throw ApiError(400, "Некорректное тело запроса")
    }
    private fun field(name: String) =
        (body as? JsonObject ?: throw ApiError(400, "Ожидается JSON-объект")).get(name)?.takeUnless { it.isJsonNull }
    private fun <T> field(name: String, read: (JsonElement) -> T): T =
        field(name)?.let { runCatching { read(it) }.getOrNull() } ?: throw ApiError(400, "Поле $name не передано или неверно")

    fun query(name: String) = query[name].orEmpty()
    fun queryInt(name: String) = query[name]?.toIntOrNull() ?: throw ApiError(400, "Параметр $name не передан или неверен")
    fun queryBool(name: String) = query[name].toBoolean()
    fun str(name: String) = field(name) { it.asString }
    fun optStr(name: String) = field(name)?.asString
    fun int(name: String) = field(name) { it.asInt }
    fun double(name: String) = field(name) { it.asDouble }
    fun bool(name: String) = field(name) { it.asBoolean }
    fun optFloat(name: String) = field(name)?.let { runCatching { it.asFloat }.getOrNull() }

    /** One page of items: limit and page (from 1) in the query, offset (page - 1) * limit. */
    fun <T : Any> page(items: List<T>): Paged {
        val limit = queryInt("limit")
        val page = queryInt("page")
        if (limit < 1 || page < 1) throw ApiError(400, "limit и page должны быть больше нуля")
        val from = minOf((page - 1L) * limit, items.size.toLong()).toInt()
        val chunk = items.subList(from, minOf(from + limit.toLong(), items.size.toLong()).toInt())
        return Paged(chunk, Pagination(chunk.size, ((items.size + limit - 1L) / limit).toInt(), limit, items.size))
    }

    /** The content type and bytes of a multipart/form-data part. */
    fun part(name: String): Pair<String, ByteArray>? {
        val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            .substringAfter("boundary=", "").substringBefore(';').trim('"').ifEmpty { return null }
        // ISO-8859-1 maps every byte to one char, so indices in the text are indices in the bytes.
        for (chunk in String(bytes, Charsets.ISO_8859_1).split("--$boundary")) {
            val headEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
            val head = chunk.substring(0, headEnd)
            if (!head.contains("name=\"$name\"")) continue
            val type = Regex("(?i)content-type:\\s*([^\\s;]+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
            return type to chunk.substring(headEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return null
    }
}

class Paged(val data: List<Any>, val pagination: Pagination)

/**
 * The backend's admin side, which the app never calls: it sends a user a notification of any type
 * (route, competition, article, video, friend, reward), as the operators do; a test feeds it.
 */
object Admin {
    @Volatile internal var store: Store? = null

    fun notify(userId: Int, type: String, title: String, message: String, extraId: Int?) {
        val store = store ?: error("SiberiaServer is not started")
        synchronized(store) { store.notify(store.user(userId), type, title, message, extraId) }
    }
}

/** A reply with no data: SuccessResponse. */
object Done

class SiberiaServer {
    private class Endpoint(val method: String, path: String, val open: Boolean, val handler: Call.() -> Any?) {
        val pattern = Regex(path.replace("{}", "(-?\\d+)"))
    }

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val endpoints = mutableListOf<Endpoint>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private lateinit var store: Store
    private lateinit var base: String

    /** Starts the server on a free port of 127.0.0.1 and returns its base URL, ending with "/". */
    fun start(): String {
        server?.let { return base }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        base = "http://127.0.0.1:${http.address.port}/"
        val seed = javaClass.getResource("/stubs/seed.json")!!.readText().replace("{base}", base)
        store = Store(gson.fromJson(seed, Seed::class.java))
        Admin.store = store
        executor = Executors.newFixedThreadPool(4) { Thread(it, "siberia-server").apply { isDaemon = true } }
        http.executor = executor
        http.createContext("/") { handle(it) }
        http.start()
        server = http
        return base
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimStart('/')
            if (exchange.requestMethod == "GET") file(path)?.let { (type, bytes) -> return send(exchange, 200, type, bytes) }
            val matches = endpoints.mapNotNull { e -> e.pattern.matchEntire(path)?.let { e to it } }
            val (endpoint, match) = matches.find { it.first.method == exchange.requestMethod }
                ?: throw ApiError(if (matches.isEmpty()) 404 else 405, "Метод не найден")
            val call = Call(exchange, match.groupValues.drop(1).map(String::toInt))
            val result = synchronized(store) {
                if (!endpoint.open) call.me = authorize(exchange)
                endpoint.handler(call)
            }
            sendJson(exchange, 200, when (result) {
                Done -> mapOf("status" to 200, "success" to true)
                is Paged -> mapOf("success" to true, "status" to 200, "data" to result.data, "pagination" to result.pagination)
                else -> mapOf("success" to true, "status" to 200, "data" to result)
            })
        } catch (e: ApiError) {
            sendJson(exchange, e.status, error(e.status, e.message))
        } catch (e: Exception) {
            sendJson(exchange, 500, error(500, e.toString()))
        } finally {
            exchange.close()
        }
    }

    private fun error(status: Int, message: String?) =
        mapOf("success" to false, "status" to status, "data" to mapOf("message" to message))

    private fun authorize(exchange: HttpExchange): User {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        return token?.let { store.tokens[it] }?.let { store.users[it] } ?: throw ApiError(401, "Требуется авторизация")
    }

    private fun file(path: String): Pair<String, ByteArray>? = when {
        path.startsWith("images/") -> "image/png" to PNG
        path.startsWith("media/") -> "video/mp4" to MP4
        path.startsWith("avatars/") ->
            synchronized(store) { store.avatars[path.removePrefix("avatars/")] } ?: throw ApiError(404, "Файл не найден")
        else -> null
    }

    private fun sendJson(exchange: HttpExchange, status: Int, body: Any) =
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun on(method: String, path: String, open: Boolean = false, handler: Call.() -> Any?) {
        endpoints += Endpoint(method, path, open, handler)
    }

    // Helpers of the endpoints

    private fun Call.matches(user: User, search: String) =
        search.isBlank() || listOf(user.name, user.phone, user.email).any { it.contains(search.trim(), ignoreCase = true) }

    private fun Call.users(candidates: Collection<User>): Paged {
        val filter = query("filter")
        return page(candidates.filter { (filter.isEmpty() || filter == it.type.toString()) && matches(it, query("search")) }
            .sortedByDescending { store.today(it).number }.map { store.view(it, me) })
    }

    private fun Call.friends() = me.friends.mapNotNull { store.users[it] }

    private fun Call.owned(teamId: Int) = store.team(teamId).also {
        if (it.ownerId != me.id) throw ApiError(403, "Это может сделать только капитан команды")
    }

    private fun Call.teamName() = str("name").trim().ifEmpty { throw ApiError(400, "Укажите название команды") }

    private fun Call.closed() = when (int("status")) {
        0 -> false
        1 -> true
        else -> throw ApiError(400, "Неизвестный статус команды")
    }

    private fun addMember(team: Team, user: User): Done {
        if (store.teamOf(user) != null) throw ApiError(400, "${user.name} уже состоит в команде")
        team.members += user.id
        team.joinedAt[user.id] = LocalDateTime.now().format(DATE_TIME)
        return Done
    }

    private fun Call.members(team: Team, c: Competition?, withStats: Boolean): Paged {
        val disabledOnly = queryBool("disabled")
        val members = team.members.mapNotNull { store.users[it] }.filter { !disabledOnly || it.isDisabled }
        val sorted = if (withStats) members.sortedByDescending { store.memberStats(it, c).total.number } else members
        return page(sorted.map { store.member(team, it, me, c, withStats) })
    }

    private fun Call.notifications() = store.notifications.filter { it.userId == me.id && !it.isHidden }

    private fun Call.notification(id: Int) = notifications().find { it.id == id } ?: throw ApiError(404, "Уведомление не найдено")

    private fun article(id: Int) = store.articles.find { it.id == id } ?: throw ApiError(404, "Статья не найдена")

    private fun video(id: Int) = store.videos.find { it.id == id } ?: throw ApiError(404, "Видео не найдено")

    init {
        // Sign-in
        on("POST", "auth", open = true) {
            val phone = str("phone")
            if (phone.count(Char::isDigit) < 10) throw ApiError(400, "Некорректный номер телефона")
            mapOf("phone" to phone)
        }
        on("POST", "auth/firebase", open = true) {
            val subject = IdTokens.subjectOf(str("token")) ?: throw ApiError(401, "Недействительный токен входа")
            val user = store.signIn(subject)
            val token = UUID.randomUUID().toString()
            store.tokens[token] = user.id
            mapOf("access_token" to token, "user" to store.view(user, user))
        }

        // Profile
        on("GET", "profile") { store.view(me, me) }
        on("PUT", "profile/update") {
            listOf("phone", "email", "birthDay", "city", "firstName", "lastName").forEach { str(it) }
            bool("isDisabled")
            me.phone = str("phone")
            me.email = str("email")
            me.birthDate = str("birthDay")
            me.city = str("city")
            me.isDisabled = bool("isDisabled")
            me.firstName = str("firstName")
            me.lastName = str("lastName")
            listOf("aboutMe" to me::aboutMe, "instagram" to me::instagram, "odnoklassniki" to me::odnoklassniki,
                "telegram" to me::telegram, "vkontakte" to me::vkontakte).forEach { (name, property) ->
                optStr(name)?.let(property::set)
            }
            optFloat("height")?.let { me.height = it }
            optFloat("weight")?.let { me.weight = it }
            store.view(me, me)
        }
        on("POST", "profile/avatar") {
            val (type, bytes) = part("avatarFile")?.takeIf { it.second.isNotEmpty() }
                ?: throw ApiError(400, "Файл avatarFile не передан")
            me.avatar?.let { store.avatars.remove(it.substringAfterLast('/')) }
            val key = "${me.id}-${store.nextId()}"
            store.avatars[key] = type to bytes
            me.avatar = "${base}avatars/$key"
            Done
        }
        on("GET", "profile/avatar/delete") {
            me.avatar?.let { store.avatars.remove(it.substringAfterLast('/')) }
            me.avatar = null
            Done
        }
        on("POST", "profile/device") {
            me.deviceId = str("deviceId")
            Done
        }

        // Walks and statistics
        on("PUT", "walk") {
            val date = runCatching { LocalDate.parse(str("date"), WALK_DATE) }
                .getOrElse { throw ApiError(400, "Дата прогулки должна быть в формате дд.мм.гггг") }
            val walk = Walk(int("number"), Store.round(double("km")), int("calories"))
            if (walk.number < 0 || walk.km < 0 || walk.calories < 0) throw ApiError(400, "Значения не могут быть отрицательными")
            me.days[date] = walk
            Done
        }
        on("GET", "profile/walk-chart") { store.charts(me) }
        on("GET", "friends/walk-chart/{}") { store.charts(store.user(id)) }
        on("GET", "achievement/user/{}") {
            val km = store.total(store.user(id)).km
            store.achievements.filter { km >= it.km }.map { AchievementView(it.name, it.icon) }
        }

        // Friends and users
        on("GET", "friends") { users(friends()) }
        on("GET", "users") { users(store.users.values) }
        on("GET", "friends-2") {
            val disabled = queryBool("disabled")
            page(friends().filter { it.isDisabled == disabled && matches(it, query("search")) }
                .sortedBy { it.name }.map { store.view(it, me) })
        }
        on("GET", "friends/view/{}") { store.view(store.user(id), me) }
        on("POST", "friends/add") {
            val friend = store.user(int("friendId"))
            if (friend == me) throw ApiError(400, "Нельзя добавить в друзья себя")
            if (me.friends.add(friend.id)) {
                store.notify(friend, "friend", "Новый друг", "${me.name} добавил(а) вас в друзья", me.id)
            }
            Done
        }
        on("POST", "friends/delete") {
            if (!me.friends.remove(int("friendId"))) throw ApiError(404, "Пользователя нет в списке друзей")
            Done
        }
        on("POST", "friends/sync-contacts") {
            val phones = (body as? JsonArray ?: throw ApiError(400, "Ожидается список контактов"))
                .mapNotNull { (it as? JsonObject)?.get("phone")?.takeUnless { p -> p.isJsonNull }?.asString }
            store.users.values.filter { u -> u != me && phones.any { Store.samePhone(u.phone, it) } }
                .forEach { me.friends += it.id }
            Done
        }

        // Competitions
        on("GET", "competitions") { store.competitions.map { store.view(it, me) } }
        on("GET", "my-competitions") { store.competitions.map { store.view(it, me) }.filter { it.isJoined } }
        on("GET", "competitions/user/{}") {
            val user = store.user(id)
            store.competitions.map { store.view(it, user) }.filter { it.isJoined }
        }
        on("GET", "competition/{}") { store.view(store.competition(id), me) }
        on("POST", "competition-team/join") {
            val c = store.competition(int("competitionId"))
            val team = owned(int("teamId"))
            if (LocalDateTime.now() > c.to) throw ApiError(400, "Соревнование уже завершилось")
            if (!team.competitions.add(c.id)) throw ApiError(400, "Команда уже участвует в соревновании")
            Done
        }
        on("POST", "competition-team/leave") {
            val c = store.competition(int("competitionId"))
            if (!owned(int("teamId")).competitions.remove(c.id)) throw ApiError(400, "Команда не участвует в соревновании")
            Done
        }

        // Teams
        on("GET", "my-team/{}") {
            store.teamOf(me)?.takeIf { id in it.competitions }?.let { store.view(it, me, store.competition(id)) }
        }
        on("GET", "user-team") { store.teamOf(me)?.let { store.view(it, me) } }
        on("GET", "user-team-by-user/{}") { store.teamOf(store.user(id))?.let { store.view(it, me) } }
        on("GET", "team/view/{}") { store.view(store.team(id), me) }
        on("GET", "teams/{}/stats") {
            val c = store.competition(id)
            val disabled = queryBool("disabled")
            page(store.teamsIn(c).filter { it.isDisabled == disabled && it.name.contains(query("name").trim(), true) }
                .map { store.view(it, me, c) })
        }
        on("GET", "team/{}/users") { members(store.team(id), null, withStats = false) }
        on("GET", "team/{}/users/{}/stats") { members(store.team(id), store.competition(ids[1]), withStats = true) }
        on("POST", "team/create") {
            val name = teamName()
            val closed = closed()
            if (store.teamOf(me) != null) throw ApiError(400, "Вы уже состоите в команде")
            val team = Team(store.nextId(), name, me.id, closed, me.isDisabled, LocalDateTime.now().format(DATE_TIME))
            store.teams[team.id] = team
            addMember(team, me)
        }
        on("POST", "team/update") {
            val team = owned(int("teamId"))
            team.name = teamName()
            team.isClosed = closed()
            Done
        }
        on("POST", "team/delete") {
            store.teams.remove(owned(int("teamId")).id)
            Done
        }
        on("POST", "team/join") {
            val team = store.team(int("teamId"))
            if (team.isClosed) throw ApiError(400, "Команда закрыта: добавить в неё может только капитан")
            addMember(team, me)
        }
        on("POST", "team/leave") {
            val team = store.team(int("teamId"))
            if (me.id !in team.members) throw ApiError(400, "Вы не состоите в этой команде")
            if (team.ownerId == me.id) throw ApiError(400, "Капитан не может покинуть команду, её можно только удалить")
            team.members.remove(me.id)
            Done
        }
        on("POST", "team/add-user") { addMember(owned(int("teamId")), store.user(int("userId"))) }
        on("POST", "team/delete-user") {
            val team = owned(int("teamId"))
            val userId = int("userId")
            if (userId == team.ownerId) throw ApiError(400, "Капитана нельзя исключить из команды")
            if (!team.members.remove(userId)) throw ApiError(404, "Пользователь не состоит в команде")
            Done
        }

        // Routes, cities, trainers, experts
        on("GET", "maps") {
            val city = queryInt("cityId")
            store.routes.filter { city == 0 || it.cityId == city }.map { store.view(it, me) }
        }
        on("GET", "maps/{}") { store.view(store.route(id), me) }
        on("GET", "maps/{}/like") {
            store.route(id).likes.let { if (!it.remove(me.id)) it += me.id }
            Done
        }
        on("POST", "maps/comment") {
            val route = store.route(int("routeId"))
            route.comments += Comment(route.id, me.name, str("text").trim().ifEmpty { throw ApiError(400, "Отзыв пуст") })
            Done
        }
        on("GET", "cities") { store.cities }
        on("GET", "trainers") {
            val city = queryInt("cityId")
            store.trainers.filter { city == 0 || it.cityId == city }
        }
        on("GET", "experts") { store.experts }
        on("GET", "experts/questions/{}") { store.questions.filter { it.expertId == id && it.userId == me.id } }
        on("POST", "experts/question") {
            val expertId = int("expertId")
            if (store.experts.none { it.id == expertId }) throw ApiError(404, "Эксперт не найден")
            val text = str("question").trim().ifEmpty { throw ApiError(400, "Вопрос пуст") }
            store.questions += Question(store.nextId(), expertId, me.id, text)
            Done
        }

        // Articles and videos
        on("GET", "article") { page(store.articles) }
        on("GET", "article/{}") { article(id) }
        on("GET", "article/add-view/{}") {
            article(id).countViews++
            Done
        }
        on("GET", "videos") { page(store.videos) }
        on("GET", "videos/{}") { video(id) }
        on("GET", "videos/add-view/{}") {
            video(id).countViews++
            Done
        }

        // Notifications
        on("GET", "notification/list") {
            val filter = query("filter")
            page(notifications().filter { filter.isEmpty() || it.type == filter || filter == "new" && !it.isViewed }
                .reversed().map { store.view(it) })
        }
        on("GET", "notification/view/{}") {
            notification(id).isViewed = true
            Done
        }
        on("GET", "notification/hide/{}") {
            notification(id).isHidden = true
            Done
        }
        on("GET", "notification/clear") {
            notifications().forEach { it.isHidden = true }
            Done
        }
        on("GET", "notification/count-new") { notifications().count { !it.isViewed } }
    }

    private companion object {
        /** A 1x1 PNG served for every seeded image. */
        val PNG: ByteArray = Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
        /** The bytes served for every video: an MP4 file-type box. */
        val MP4: ByteArray = byteArrayOf(0, 0, 0, 24) + "ftypmp42".toByteArray() + byteArrayOf(0, 0, 0, 0) +
            "mp42isom".toByteArray()
    }
}
