// Stand-in for the app's real backend (the server behind data/api/SiberiaApi): the in-memory state of the
// replacement server, loaded from stubs/seed.json, and the JSON shapes of data/models that it answers with.
package stubs.server

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.TreeMap

val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
val WALK_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
private val CHART_DATE = DateTimeFormatter.ofPattern("dd.MM.yy")

class ApiError(val status: Int, message: String) : RuntimeException(message)

// State. Every primary-constructor parameter has a default, so Gson builds these through the no-arg
// constructor and the @Transient state starts empty.

/** One day's walking; daysAgo places a seeded walk relative to the start. */
class Walk(val number: Int = 0, val km: Double = 0.0, val calories: Int = 0, val daysAgo: Long = 0)

class User(
    val id: Int = 0, var phone: String = "", var email: String = "", var firstName: String = "",
    var lastName: String = "", var birthDate: String = "", var city: String = "", var aboutMe: String = "",
    var instagram: String = "", var telegram: String = "", var vkontakte: String = "", var odnoklassniki: String = "",
    var height: Float = 0f, var weight: Float = 0f, var isDisabled: Boolean = false, var avatar: String? = null,
    var deviceId: String = "", val friends: MutableSet<Int> = mutableSetOf(), val walks: List<Walk> = emptyList(),
) {
    @Transient val days = TreeMap<LocalDate, Walk>()

    val name get() = "$firstName $lastName".trim().ifEmpty { phone.ifEmpty { email } }

    val age: Int?
        get() {
            val date = runCatching { LocalDate.parse(birthDate, WALK_DATE) }.getOrNull()
                ?: birthDate.filter(Char::isDigit).takeIf { it.length >= 8 }
                    ?.let { runCatching { LocalDate.parse(it.take(8), DateTimeFormatter.ofPattern("ddMMyyyy")) }.getOrNull() }
            return date?.let { Period.between(it, LocalDate.now()).years }
        }

    /** The category of UserCategory in the app: 10 children, 20 young, 30 adults, 40 older, 50 disabled. */
    val type: Int
        get() {
            val age = age
            return when {
                isDisabled -> 50
                age == null -> 30
                age < 18 -> 10
                age < 36 -> 20
                age < 60 -> 30
                else -> 40
            }
        }
}

class Team(
    val id: Int = 0, var name: String = "", val ownerId: Int = 0, var isClosed: Boolean = false,
    val isDisabled: Boolean = false, val createAt: String = "",
    val members: MutableList<Int> = mutableListOf(), val competitions: MutableSet<Int> = mutableSetOf(),
) {
    @Transient val joinedAt = mutableMapOf<Int, String>()
}

class Partner(val name: String = "")

class Competition(
    val id: Int = 0, val name: String = "", val description: String = "", val fromDate: String = "",
    val toDate: String = "", val partners: List<Partner> = emptyList(),
) {
    val from: LocalDateTime get() = LocalDateTime.parse(fromDate, DATE_TIME)
    val to: LocalDateTime get() = LocalDateTime.parse(toDate, DATE_TIME)
}

class Place(val name: String = "", val photo: String = "")
class Comment(val routeId: Int, val username: String, val text: String)

class Route(
    val id: Int = 0, val cityId: Int = 0, val name: String = "", val description: String = "", val km: Double = 0.0,
    val mapLink: String = "", val photos: List<String> = emptyList(), val photoMap: String = "",
    val places: List<Place> = emptyList(),
) {
    @Transient val likes = mutableSetOf<Int>()
    @Transient val comments = mutableListOf<Comment>()
}

class City(val id: Int = 0, val name: String = "")

class Trainer(
    val id: Int = 0, val cityId: Int = 0, val firstName: String = "", val lastName: String = "",
    val description: String = "", val phone: String = "", val photo: String? = null,
    val placeOfTraining: String = "", val trainingTime: String = "",
)

class Expert(
    val id: Int = 0, val firstName: String = "", val lastName: String = "", val description: String = "",
    val phone: String? = null, val photo: String = "", val specialization: String? = null,
)

class Question(val id: Int, val expertId: Int, @Transient val userId: Int, val question: String, val answer: String = "")

class Article(
    val id: Int = 0, val title: String = "", val content: String = "", val image: String = "",
    val link: String? = null, var countViews: Int = 0,
)

class Video(
    val id: Int = 0, val title: String = "", val file: String = "", val preview: String = "",
    val duration: String = "", var countViews: Int = 0,
)

/** An achievement is earned once the user's walks add up to km. */
class Achievement(val name: String = "", val icon: String = "", val km: Double = 0.0)

class Notification(
    val id: Int, val userId: Int, val type: String, val title: String, val message: String, val extraId: Int?,
    val date: String = LocalDateTime.now().format(DATE_TIME), var isViewed: Boolean = false, var isHidden: Boolean = false,
)

class Seed(
    val cities: List<City> = emptyList(), val users: List<User> = emptyList(), val teams: List<Team> = emptyList(),
    val competitions: List<Competition> = emptyList(), val routes: List<Route> = emptyList(),
    val trainers: List<Trainer> = emptyList(), val experts: List<Expert> = emptyList(),
    val articles: List<Article> = emptyList(), val videos: List<Video> = emptyList(),
    val achievements: List<Achievement> = emptyList(),
)

// Response shapes (data/models); property names are the JSON names.

data class Total(val km: Double, val number: Int, val calories: Int)
data class Average(val km: Double, val number: Int)
data class Stats(val total: Total, val average: Average)
data class ChartPoint(val date: String, val km: Double, val number: Int, val calories: Int)
data class Charts(val day: List<ChartPoint>, val week: List<ChartPoint>, val month: List<ChartPoint>, val year: List<ChartPoint>, val total: Total)
data class IdItem(val id: Int)
data class AchievementView(val name: String, val icon: String)

data class ProfileView(
    val aboutMe: String, val birthDate: String, val age: Int, val city: String, val firstName: String, val height: Float,
    val instagram: String, val lastName: String, val odnoklassniki: String, val telegram: String, val vkontakte: String,
    val weight: Float, val avatar: String?,
)

data class UserView(
    val deviceId: String, val email: String, val isDisabled: Boolean, val isFillProfile: Boolean, val phone: String,
    val profile: ProfileView, val type: Int, val typeLabel: String, val userId: Int, val isFriend: Boolean,
    val inTeam: Boolean, val dailyStats: Total,
)

data class MemberView(val createdAt: String, val teamId: Int, val user: UserView, val userId: Int, val statistics: Stats?)

data class TeamView(
    val avatar: String?, val createAt: String, val id: Int, val competitionIDs: List<IdItem>, val isJoined: Boolean,
    val isClosed: Boolean, val isDisabled: Boolean, val name: String, val ownerId: Int, val place: Int?,
    val userCount: Int, val statistics: Stats,
)

data class CompetitionView(
    val description: String, val fromDate: String, val id: Int, val isClosed: Boolean, val isJoined: Boolean,
    val name: String, val partners: List<Partner>, val toDate: String, val countTeams: Int, val teamName: String?,
    val place: Int?,
)

data class RouteView(
    val description: String, val id: Int, val isLike: Boolean, val km: Double, val mapLink: String, val name: String,
    val photos: List<String>, val photoMap: String, val places: List<Place>, val comments: List<Comment>, val countLikes: Int,
)

data class NotificationView(
    val date: String, val extra: IdItem?, val id: Int, val isViewed: Boolean, val message: String, val title: String,
    val type: String,
)

private val TYPE_LABELS = mapOf(10 to "Дети", 20 to "Молодёжь", 30 to "Взрослые", 40 to "Старшее поколение", 50 to "Люди с ОВЗ")

class Store(seed: Seed) {
    val cities = seed.cities
    val users = seed.users.associateByTo(LinkedHashMap()) { it.id }
    val teams = seed.teams.associateByTo(LinkedHashMap()) { it.id }
    val competitions = seed.competitions
    val routes = seed.routes
    val trainers = seed.trainers
    val experts = seed.experts
    val articles = seed.articles
    val videos = seed.videos
    val achievements = seed.achievements
    val questions = mutableListOf<Question>()
    val notifications = mutableListOf<Notification>()
    /** Access token -> user id. */
    val tokens = mutableMapOf<String, Int>()
    /** Avatar key -> content type and bytes. */
    val avatars = mutableMapOf<String, Pair<String, ByteArray>>()
    private var lastId = 1000

    init {
        val today = LocalDate.now()
        users.values.forEach { u -> u.walks.forEach { u.days[today.minusDays(it.daysAgo)] = it } }
        teams.values.forEach { t -> t.members.forEach { t.joinedAt[it] = t.createAt } }
    }

    fun nextId() = ++lastId

    fun user(id: Int) = users[id] ?: throw ApiError(404, "Пользователь не найден")
    fun team(id: Int) = teams[id] ?: throw ApiError(404, "Команда не найдена")
    fun competition(id: Int) = competitions.find { it.id == id } ?: throw ApiError(404, "Соревнование не найдено")
    fun route(id: Int) = routes.find { it.id == id } ?: throw ApiError(404, "Маршрут не найден")
    fun teamOf(user: User) = teams.values.find { user.id in it.members }

    /** Finds the user by the signed-in subject (a phone number or an e-mail), creating one on first sign-in. */
    fun signIn(subject: String): User {
        val isEmail = '@' in subject
        users.values.find { if (isEmail) it.email.equals(subject, true) else samePhone(it.phone, subject) }?.let { return it }
        val user = User(id = nextId(), phone = if (isEmail) "" else subject, email = if (isEmail) subject else "")
        users[user.id] = user
        competitions.filter { LocalDateTime.now() < it.to }.forEach {
            notify(user, "competition", "Соревнование «${it.name}»", "Присоединяйтесь: ${it.fromDate.substringBefore(' ')} – ${it.toDate.substringBefore(' ')}", it.id)
        }
        return user
    }

    fun notify(user: User, type: String, title: String, message: String, extraId: Int?) {
        notifications += Notification(nextId(), user.id, type, title, message, extraId)
    }

    // Statistics

    fun total(user: User, from: LocalDate = LocalDate.MIN, to: LocalDate = LocalDate.MAX): Total {
        val walks = user.days.subMap(from, true, to, true).values
        return Total(round(walks.sumOf { it.km }), walks.sumOf { it.number }, walks.sumOf { it.calories })
    }

    fun today(user: User) = LocalDate.now().let { total(user, it, it) }

    /** One point per day (per month in year) of the period that has walks; a period without walks is an empty list. */
    fun charts(user: User): Charts {
        val today = LocalDate.now()
        fun point(from: LocalDate, to: LocalDate = from) = user.days.subMap(from, true, to, true).takeIf { it.isNotEmpty() }
            ?.let { total(user, from, to) }?.let { ChartPoint(from.format(CHART_DATE), it.km, it.number, it.calories) }
        val monday = today.with(DayOfWeek.MONDAY)
        val firstOfMonth = today.withDayOfMonth(1)
        val firstOfYear = today.withDayOfYear(1)
        return Charts(
            day = listOfNotNull(point(today)),
            week = (0L..6).mapNotNull { point(monday.plusDays(it)) },
            month = (0L until today.lengthOfMonth()).mapNotNull { point(firstOfMonth.plusDays(it)) },
            year = (0L..11).mapNotNull { firstOfYear.plusMonths(it).let { m -> point(m, m.plusMonths(1).minusDays(1)) } },
            total = total(user),
        )
    }

    private fun period(c: Competition?) = (c?.from?.toLocalDate() ?: LocalDate.MIN) to (c?.to?.toLocalDate() ?: LocalDate.MAX)

    /** A member's walks within the competition (all walks without one), averaged per day. */
    fun memberStats(user: User, c: Competition?): Stats {
        val (from, to) = period(c)
        val total = total(user, from, to)
        val first = if (c == null) user.days.keys.firstOrNull() ?: LocalDate.now() else from
        val days = (ChronoUnit.DAYS.between(first, minOf(to, LocalDate.now())) + 1).coerceAtLeast(1)
        return Stats(total, Average(round(total.km / days), (total.number / days).toInt()))
    }

    /** The team's walks within the competition (all walks without one), averaged per member. */
    fun teamStats(team: Team, c: Competition?): Stats {
        val (from, to) = period(c)
        val totals = team.members.mapNotNull { users[it] }.map { total(it, from, to) }
        val total = Total(round(totals.sumOf { it.km }), totals.sumOf { it.number }, totals.sumOf { it.calories })
        val n = team.members.size.coerceAtLeast(1)
        return Stats(total, Average(round(total.km / n), total.number / n))
    }

    fun teamsIn(c: Competition) =
        teams.values.filter { c.id in it.competitions }.sortedByDescending { teamStats(it, c).total.number }

    fun placeOf(team: Team, c: Competition) = teamsIn(c).indexOf(team).takeIf { it >= 0 }?.plus(1)

    // Views

    fun view(u: User, me: User) = UserView(
        deviceId = u.deviceId, email = u.email, isDisabled = u.isDisabled,
        isFillProfile = u.firstName.isNotBlank() && u.lastName.isNotBlank(), phone = u.phone,
        profile = ProfileView(
            u.aboutMe, u.birthDate, u.age ?: 0, u.city, u.firstName, u.height, u.instagram, u.lastName,
            u.odnoklassniki, u.telegram, u.vkontakte, u.weight, u.avatar,
        ),
        type = u.type, typeLabel = TYPE_LABELS.getValue(u.type), userId = u.id, isFriend = u.id in me.friends,
        inTeam = teamOf(u) != null, dailyStats = today(u),
    )

    fun view(t: Team, me: User, c: Competition? = null) = TeamView(
        avatar = null, createAt = t.createAt, id = t.id, competitionIDs = t.competitions.map(::IdItem),
        isJoined = me.id in t.members, isClosed = t.isClosed, isDisabled = t.isDisabled, name = t.name,
        ownerId = t.ownerId, place = c?.let { placeOf(t, it) }, userCount = t.members.size, statistics = teamStats(t, c),
    )

    fun member(t: Team, u: User, me: User, c: Competition?, withStats: Boolean) =
        MemberView(t.joinedAt[u.id] ?: t.createAt, t.id, view(u, me), u.id, if (withStats) memberStats(u, c) else null)

    /** The competition as seen by user: joined when the user's team takes part. */
    fun view(c: Competition, user: User): CompetitionView {
        val team = teamOf(user)?.takeIf { c.id in it.competitions }
        return CompetitionView(
            c.description, c.fromDate, c.id, LocalDateTime.now() > c.to, team != null, c.name, c.partners, c.toDate,
            teams.values.count { c.id in it.competitions }, team?.name, team?.let { placeOf(it, c) },
        )
    }

    fun view(r: Route, me: User) = RouteView(
        r.description, r.id, me.id in r.likes, r.km, r.mapLink, r.name, r.photos, r.photoMap, r.places, r.comments,
        r.likes.size,
    )

    fun view(n: Notification) = NotificationView(n.date, n.extraId?.let(::IdItem), n.id, n.isViewed, n.message, n.title, n.type)

    companion object {
        fun samePhone(a: String, b: String) = a.filter(Char::isDigit).takeLast(10).let { it.length == 10 && it == b.filter(Char::isDigit).takeLast(10) }
        fun round(km: Double) = Math.round(km * 100) / 100.0
    }
}
