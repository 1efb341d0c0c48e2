/*
 * Converts domain entities into the UI-layer classes the screens use. Most functions copy fields
 * one to one. Others drop fields, as Auth keeps only isFillProfile, or lift nested profile fields
 * to the top level of UserUi. Some wrap nested items in small UI types or resolve a code into an
 * enum. List variants carry their own names, such as toUiRoute and toUiCity, because two List
 * receivers that differ only in element type would share one JVM signature.
 */
package pro.gardevan.walkingsiberia.presentation.mappers

import pro.gardevan.walkingsiberia.domain.entities.UserStatistics
import pro.gardevan.walkingsiberia.domain.entities.achievement.Achievement
import pro.gardevan.walkingsiberia.domain.entities.articles.Article
import pro.gardevan.walkingsiberia.domain.entities.auth.Auth
import pro.gardevan.walkingsiberia.domain.entities.cities.City
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert
import pro.gardevan.walkingsiberia.domain.entities.experts.Question
import pro.gardevan.walkingsiberia.domain.entities.notifications.Notification
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationCount
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.entities.routes.Route
import pro.gardevan.walkingsiberia.domain.entities.statistics.Month
import pro.gardevan.walkingsiberia.domain.entities.statistics.Today
import pro.gardevan.walkingsiberia.domain.entities.statistics.Total
import pro.gardevan.walkingsiberia.domain.entities.statistics.Week
import pro.gardevan.walkingsiberia.domain.entities.statistics.Year
import pro.gardevan.walkingsiberia.domain.entities.teams.Team
import pro.gardevan.walkingsiberia.domain.entities.training.Coach
import pro.gardevan.walkingsiberia.domain.entities.videos.Video
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.achievement.AchievementUi
import pro.gardevan.walkingsiberia.presentation.entities.articles.ArticleUi
import pro.gardevan.walkingsiberia.presentation.entities.auth.AuthConfirmUi
import pro.gardevan.walkingsiberia.presentation.entities.cities.CityUi
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.entities.competitions.PartnerUi
import pro.gardevan.walkingsiberia.presentation.entities.experts.ExpertUi
import pro.gardevan.walkingsiberia.presentation.entities.experts.QuestionUi
import pro.gardevan.walkingsiberia.presentation.entities.notifications.ExtraUi
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationCountUi
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationType
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationUi
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserCategory
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.entities.routes.InterestingPlaceUi
import pro.gardevan.walkingsiberia.presentation.entities.routes.ReviewUi
import pro.gardevan.walkingsiberia.presentation.entities.routes.RouteUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.MonthStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.TodayStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.TotalStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.WeekStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.statistics.YearStatisticsUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.CompetitionIdItemUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi
import pro.gardevan.walkingsiberia.presentation.entities.training.CoachUi
import pro.gardevan.walkingsiberia.presentation.entities.videos.VideoUi

/**
 * A successful call carries no payload the screens use, so every success maps to one SuccessUi.
 */
fun toUi(): SuccessUi = SuccessUi()

/**
 * Drops accessToken, userId and userCategory; the screens learn only whether the profile is
 * filled.
 */
fun Auth.toUi(): AuthConfirmUi = AuthConfirmUi(isFillProfile = isFillProfile)

/**
 * category and the notification type are matched by their codes; an unknown code maps to null.
 */
fun User.toUi(): UserUi = UserUi(
    userId = userId,
    phone = phone,
    firstName = profile.firstName,
    lastName = profile.lastName,
    city = profile.city,
    age = profile.age,
    dateOfBirth = profile.dateOfBirth,
    email = email,
    isDisabled = isDisabled,
    category = UserCategory.values().firstOrNull { it.category == category },
    aboutMe = profile.aboutMe,
    telegramLink = profile.telegramLink,
    instagramLink = profile.instagramLink,
    vkontakteLink = profile.vkontakteLink,
    odnoklassnikiLink = profile.odnoklassnikiLink,
    height = profile.height,
    weight = profile.weight,
    isFillProfile = isFillProfile,
    avatar = profile.avatar,
    isFriend = isFriend,
    inTeam = inTeam,
    statistics = statistics?.toUi(),
    dailyStats = dailyStats?.toUi()
)

/**
 * Delegates to Total.toUi further down, so the nested total arrives as TotalStatisticsUi with km,
 * steps and calories.
 */
fun UserStatistics.toUi(): UserStatisticsUi = UserStatisticsUi(total = total.toUi())

/**
 * competitionIDs may be null and then stays null; otherwise each item is rebuilt as
 * CompetitionIdItemUi keeping only its id, so an empty list stays empty. The remaining fields,
 * counts and flags included, pass through unchanged.
 */
fun Team.toUi(): TeamUi = TeamUi(
    avatar = avatar,
    createAt = createAt,
    id = id,
    competitionIDs = competitionIDs?.map { CompetitionIdItemUi(id = it.id) },
    isJoined = isJoined,
    isClosed = isClosed,
    isDisabled = isDisabled,
    name = name,
    ownerId = ownerId,
    place = place,
    userCount = userCount,
    stepsCount = stepsCount
)

/**
 * partners is mapped without a safe call, so it is a non-null list; each entry keeps only its name
 * as PartnerUi, in the same order.
 */
fun Competition.toUi(): CompetitionUi = CompetitionUi(
    description = description,
    fromDate = fromDate,
    id = id,
    isClosed = isClosed,
    isJoined = isJoined,
    name = name,
    partners = partners.map { PartnerUi(name = it.name) },
    toDate = toDate,
    teamsNumber = teamsNumber,
    teamName = teamName,
    userTeamPlace = userTeamPlace
)

/**
 * Applies Competition.toUi to each element; the result has the same size and order, and an empty
 * input gives an empty list.
 */
fun List<Competition>.toUiCompetition(): List<CompetitionUi> = map { it.toUi() }

/**
 * photos and photoMap pass through as they are. Interesting places are rebuilt item by item
 * keeping name and photoLink, and reviews keeping name and text.
 */
fun Route.toUi(): RouteUi = RouteUi(
    description = description,
    id = id,
    isLike = isLike,
    km = km,
    mapLink = mapLink,
    name = name,
    photos = photos,
    photoMap = photoMap,
    interestingPlaces = interestingPlaces.map { InterestingPlaceUi(name = it.name, photoLink = it.photoLink) },
    reviews = reviews.map { ReviewUi(name = it.name, text = it.text) },
    countLikes = countLikes
)

/**
 * Same element-wise mapping as toUiCompetition, using Route.toUi.
 */
fun List<Route>.toUiRoute(): List<RouteUi> = map { it.toUi() }

/**
 * Builds one AchievementUi per achievement with its name and icon strings.
 */
fun List<Achievement>.toUiAchievement(): List<AchievementUi> =
    map { AchievementUi(name = it.name, icon = it.icon) }

/**
 * Copies every expert field listed, phone and photo included, into a new ExpertUi; there is one
 * output per input, in order.
 */
fun List<Expert>.toUiExpert(): List<ExpertUi> = map {
    ExpertUi(
        description = it.description,
        firstName = it.firstName,
        id = it.id,
        lastName = it.lastName,
        phone = it.phone,
        photo = it.photo,
        specialization = it.specialization
    )
}

/**
 * expertId is kept, so each QuestionUi can still be matched to the ExpertUi with that id from
 * toUiExpert.
 */
fun List<Question>.toUiQuestion(): List<QuestionUi> = map {
    QuestionUi(answer = it.answer, expertId = it.expertId, id = it.id, question = it.question)
}

/**
 * Copies the coach's training place and time unchanged; these values are not formatted here.
 */
fun List<Coach>.toUiCoach(): List<CoachUi> = map {
    CoachUi(
        description = it.description,
        firstName = it.firstName,
        id = it.id,
        lastName = it.lastName,
        phone = it.phone,
        photoImage = it.photoImage,
        placeOfTraining = it.placeOfTraining,
        trainingTime = it.trainingTime
    )
}

/**
 * One CityUi per City, with the same id and name.
 */
fun List<City>.toUiCity(): List<CityUi> = map { CityUi(id = it.id, name = it.name) }

/**
 * Every Article field, countViews and link included, is copied with no change.
 */
fun Article.toUi(): ArticleUi = ArticleUi(
    content = content,
    id = id,
    image = image,
    title = title,
    countViews = countViews,
    link = link
)

/**
 * file, preview and duration are copied as they are; duration is not formatted here.
 */
fun Video.toUi(): VideoUi = VideoUi(
    file = file,
    id = id,
    title = title,
    preview = preview,
    countViews = countViews,
    duration = duration
)

/**
 * Wraps the count alone in NotificationCountUi.
 */
fun NotificationCount.toUi(): NotificationCountUi = NotificationCountUi(count = count)

/**
 * extra may be null and then stays null; otherwise only its id survives in ExtraUi. type is
 * compared with == against each NotificationType.typeName in declaration order, so the first equal
 * entry wins.
 */
fun Notification.toUi(): NotificationUi = NotificationUi(
    date = date,
    extra = extra?.let { ExtraUi(id = it.id) },
    id = id,
    isViewed = isViewed,
    message = message,
    title = title,
    type = NotificationType.values().firstOrNull { it.typeName == type }
)

/**
 * Copies the date along with km, steps and calories.
 */
fun Today.toUi(): TodayStatisticsUi =
    TodayStatisticsUi(date = date, km = km, steps = steps, calories = calories)

/**
 * Total has no date, so TotalStatisticsUi carries only km, steps and calories.
 */
fun Total.toUi(): TotalStatisticsUi = TotalStatisticsUi(km = km, steps = steps, calories = calories)

/**
 * One WeekStatisticsUi per entry, keeping date, km, steps and calories in input order.
 */
fun List<Week>.toUiWeek(): List<WeekStatisticsUi> =
    map { WeekStatisticsUi(date = it.date, km = it.km, steps = it.steps, calories = it.calories) }

/**
 * Same shape as toUiWeek, for months.
 */
fun List<Month>.toUiMonth(): List<MonthStatisticsUi> =
    map { MonthStatisticsUi(date = it.date, km = it.km, steps = it.steps, calories = it.calories) }

/**
 * Same shape as toUiWeek, for years.
 */
fun List<Year>.toUiYear(): List<YearStatisticsUi> =
    map { YearStatisticsUi(date = it.date, km = it.km, steps = it.steps, calories = it.calories) }
