/*
 * Converts network response models from the data layer into the app's domain entities, one
 * top-level extension function per response type or list of them. Single-item mappers build the
 * domain object field by field, renaming fields where the two models differ. List mappers either
 * call the single-item mapper for each element or repeat its field mapping inline. Nested
 * responses are converted by calling the matching mapper, and nullable nested values stay null.
 * The functions hold no state and can be called in any order.
 */
package pro.gardevan.walkingsiberia.data.mappers

import pro.gardevan.walkingsiberia.data.models.ErrorDataResponse
import pro.gardevan.walkingsiberia.data.models.StepsStatisticsResponse
import pro.gardevan.walkingsiberia.data.models.SuccessResponse
import pro.gardevan.walkingsiberia.data.models.achievement.AchievementDataResponse
import pro.gardevan.walkingsiberia.data.models.articles.ArticleDataResponse
import pro.gardevan.walkingsiberia.data.models.auth.AuthConfirmResponse
import pro.gardevan.walkingsiberia.data.models.auth.AuthResponse
import pro.gardevan.walkingsiberia.data.models.cities.CityDataResponse
import pro.gardevan.walkingsiberia.data.models.competitions.CompetitionDataResponse
import pro.gardevan.walkingsiberia.data.models.competitions.PartnerResponse
import pro.gardevan.walkingsiberia.data.models.experts.ExpertDataResponse
import pro.gardevan.walkingsiberia.data.models.experts.QuestionDataResponse
import pro.gardevan.walkingsiberia.data.models.notifications.ExtraResponse
import pro.gardevan.walkingsiberia.data.models.notifications.NotificationCountResponse
import pro.gardevan.walkingsiberia.data.models.notifications.NotificationDataResponse
import pro.gardevan.walkingsiberia.data.models.profile.UserDataResponse
import pro.gardevan.walkingsiberia.data.models.profile.UserResponse
import pro.gardevan.walkingsiberia.data.models.routes.Comment
import pro.gardevan.walkingsiberia.data.models.routes.Map
import pro.gardevan.walkingsiberia.data.models.routes.Place
import pro.gardevan.walkingsiberia.data.models.statistics.ChartResponse
import pro.gardevan.walkingsiberia.data.models.statistics.StatisticsDataResponse
import pro.gardevan.walkingsiberia.data.models.statistics.TotalResponse
import pro.gardevan.walkingsiberia.data.models.teams.CompetitionIdItemResponse
import pro.gardevan.walkingsiberia.data.models.teams.TeamDataResponse
import pro.gardevan.walkingsiberia.data.models.training.Trainer
import pro.gardevan.walkingsiberia.data.models.videos.VideoDataResponse
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.UserStatistics
import pro.gardevan.walkingsiberia.domain.entities.achievement.Achievement
import pro.gardevan.walkingsiberia.domain.entities.articles.Article
import pro.gardevan.walkingsiberia.domain.entities.auth.Auth
import pro.gardevan.walkingsiberia.domain.entities.cities.City
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competitions
import pro.gardevan.walkingsiberia.domain.entities.competitions.Partner
import pro.gardevan.walkingsiberia.domain.entities.error.Error
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert
import pro.gardevan.walkingsiberia.domain.entities.experts.Experts
import pro.gardevan.walkingsiberia.domain.entities.experts.Question
import pro.gardevan.walkingsiberia.domain.entities.experts.Questions
import pro.gardevan.walkingsiberia.domain.entities.notifications.Extra
import pro.gardevan.walkingsiberia.domain.entities.notifications.Notification
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationCount
import pro.gardevan.walkingsiberia.domain.entities.profile.Profile
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.entities.routes.InterestingPlace
import pro.gardevan.walkingsiberia.domain.entities.routes.Review
import pro.gardevan.walkingsiberia.domain.entities.routes.Route
import pro.gardevan.walkingsiberia.domain.entities.routes.Routes
import pro.gardevan.walkingsiberia.domain.entities.statistics.Month
import pro.gardevan.walkingsiberia.domain.entities.statistics.Statistics
import pro.gardevan.walkingsiberia.domain.entities.statistics.Today
import pro.gardevan.walkingsiberia.domain.entities.statistics.Total
import pro.gardevan.walkingsiberia.domain.entities.statistics.Week
import pro.gardevan.walkingsiberia.domain.entities.statistics.Year
import pro.gardevan.walkingsiberia.domain.entities.teams.CompetitionIdItem
import pro.gardevan.walkingsiberia.domain.entities.teams.Team
import pro.gardevan.walkingsiberia.domain.entities.training.Coach
import pro.gardevan.walkingsiberia.domain.entities.training.Coaches
import pro.gardevan.walkingsiberia.domain.entities.videos.Video

fun List<UserResponse>.toDomainUserResponse(): List<User> {
    return map { userResponse ->
        userResponse.user.toDomain()
            .copy(statistics = userResponse.statistics?.toDomain())
    }
}

/**
 * Flattens the nested profile response into Profile and renames fields on the way, such as
 * birthDate to dateOfBirth, the social handles to their *Link names, and type to category.
 * dailyStats is converted only when present and otherwise stays null.
 */
fun UserDataResponse.toDomain(): User {
    return User(
        email = email,
        isFillProfile = isFillProfile,
        profile = Profile(
            aboutMe = profile.aboutMe,
            dateOfBirth = profile.birthDate,
            age = profile.age,
            city = profile.city,
            firstName = profile.firstName,
            height = profile.height,
            instagramLink = profile.instagram,
            lastName = profile.lastName,
            odnoklassnikiLink = profile.odnoklassniki,
            telegramLink = profile.telegram,
            vkontakteLink = profile.vkontakte,
            weight = profile.weight,
            avatar = profile.avatar
        ),
        phone = phone,
        category = type,
        isDisabled = isDisabled,
        userId = userId,
        isFriend = isFriend,
        inTeam = inTeam,
        dailyStats = dailyStats?.toDomain()
    )
}

/**
 * Only the total part of the response is carried into UserStatistics.
 */
fun StepsStatisticsResponse.toDomain(): UserStatistics {
    return UserStatistics(
        total = total.toDomain()
    )
}

/**
 * Keeps only the success flag of the auth response.
 */
fun AuthResponse.toDomain(): Success {
    return Success(success = success)
}

/**
 * Reads the token and the user's id, category and profile-filled flag from the nested data.user
 * object, so Auth carries everything the caller needs after confirmation.
 */
fun AuthConfirmResponse.toDomain(): Auth {
    return Auth(
        accessToken = data.access_token,
        isFillProfile = data.user.isFillProfile,
        userId = data.user.userId,
        userCategory = data.user.type
    )
}

fun Map.toDomain(): Route {
    return Route(
        description = description,
        id = id,
        isLike = isLike,
        km = km,
        mapLink = mapLink,
        name = name,
        photos = photos,
        photoMap = photoMap,
        interestingPlaces = places.toDomainPlace(),
        reviews = comments.toDomain(),
        countLikes = countLikes
    )
}

fun List<Map>.toDomainMap(): Routes {
    return Routes(
        map { map ->
            Route(
                description = map.description,
                id = map.id,
                isLike = map.isLike,
                km = map.km,
                mapLink = map.mapLink,
                name = map.name,
                photos = map.photos,
                photoMap = map.photoMap,
                interestingPlaces = map.places.toDomainPlace(),
                reviews = map.comments.toDomain(),
                countLikes = map.countLikes
            )
        }
    )
}

/**
 * Only the name and photo are kept, and photo becomes photoLink.
 */
fun List<Place>.toDomainPlace(): List<InterestingPlace> {
    return map { place -> InterestingPlace(name = place.name, photoLink = place.photo) }
}

/**
 * Only username (as name) and text are carried into each Review.
 */
fun List<Comment>.toDomain(): List<Review> {
    return map { comment ->
        Review(
            name = comment.username,
            text = comment.text
        )
    }
}

/**
 * Passes the flag positionally as the first constructor argument of Success.
 */
fun SuccessResponse.toDomain(): Success {
    return Success(success)
}

fun List<CompetitionDataResponse>.toDomainCompetitionResponse(): Competitions {
    return Competitions(
        competitionsList = map { competitionResponse ->
            competitionResponse.toDomain()
        }
    )
}

fun CompetitionDataResponse.toDomain(): Competition {
    return Competition(
        description = description,
        fromDate = fromDate,
        id = id,
        isClosed = isClosed,
        isJoined = isJoined,
        name = name,
        partners = partners.toDomainPartnerResponse(),
        toDate = toDate,
        teamsNumber = countTeams,
        teamName = teamName,
        userTeamPlace = place
    )
}

/**
 * Only the partner name is mapped.
 */
fun List<PartnerResponse>.toDomainPartnerResponse(): List<Partner> {
    return map { partnerResponse ->
        Partner(
            name = partnerResponse.name
        )
    }
}

fun List<TeamDataResponse>.toDomainTeam(): List<Team> {
    return map { teamDataResponse -> teamDataResponse.toDomain() }
}

/**
 * competitionIDs stays null when the response has none, rather than becoming an empty list.
 * stepsCount comes from statistics.average.number and falls back to 0 when statistics or average
 * is missing. For example, a team with statistics = null gets stepsCount 0.
 */
fun TeamDataResponse.toDomain(): Team {
    return Team(
        avatar = avatar,
        createAt = createAt,
        id = id,
        competitionIDs = competitionIDs?.toDomainCompetitionIdItemResponse(),
        isJoined = isJoined,
        isClosed = isClosed,
        isDisabled = isDisabled,
        name = name,
        ownerId = ownerId,
        place = place,
        userCount = userCount,
        stepsCount = statistics?.average?.number ?: 0
    )
}

private fun List<CompetitionIdItemResponse>.toDomainCompetitionIdItemResponse(): List<CompetitionIdItem> {
    return map { competitionIdItemResponse -> competitionIdItemResponse.toDomain() }
}

/**
 * Private overload chosen by receiver type. It copies only the id.
 */
private fun CompetitionIdItemResponse.toDomain(): CompetitionIdItem {
    return CompetitionIdItem(id = id)
}

fun List<UserDataResponse>.toDomainUserDataResponse(): List<User> {
    return map { userDataResponse -> userDataResponse.toDomain() }
}

/**
 * Wraps the per-trainer results in a Coaches container.
 */
fun List<Trainer>.toDomainTrainer(): Coaches {
    return Coaches(
        coachesList = map { trainer -> trainer.toDomain() }
    )
}

/**
 * A missing photoImage becomes an empty string, so Coach always gets a non-null photo value.
 */
fun Trainer.toDomain(): Coach {
    return Coach(
        description = description,
        firstName = firstName,
        id = id,
        lastName = lastName,
        phone = phone,
        photoImage = photoImage ?: "",
        placeOfTraining = placeOfTraining,
        trainingTime = trainingTime
    )
}

/**
 * Maps each chart period with its own list mapper. The response field day feeds today.
 */
fun StatisticsDataResponse.toDomain(): Statistics {
    return Statistics(
        today = day.toDomainDay(),
        week = week.toDomainWeek(),
        month = month.toDomainMonth(),
        year = year.toDomainYear(),
        total = total.toDomain(),
    )
}

/**
 * In each chart point, number becomes steps, while date, km and calories are copied unchanged. The
 * week, month and year mappers below do the same and differ only in the entity type they build.
 */
fun List<ChartResponse>.toDomainDay(): List<Today> {
    return map { todayResponse ->
        Today(
            date = todayResponse.date,
            km = todayResponse.km,
            steps = todayResponse.number,
            calories = todayResponse.calories
        )
    }
}

fun List<ChartResponse>.toDomainWeek(): List<Week> {
    return map { todayResponse ->
        Week(
            date = todayResponse.date,
            km = todayResponse.km,
            steps = todayResponse.number,
            calories = todayResponse.calories
        )
    }
}

fun List<ChartResponse>.toDomainMonth(): List<Month> {
    return map { todayResponse ->
        Month(
            date = todayResponse.date,
            km = todayResponse.km,
            steps = todayResponse.number,
            calories = todayResponse.calories
        )
    }
}

fun List<ChartResponse>.toDomainYear(): List<Year> {
    return map { todayResponse ->
        Year(
            date = todayResponse.date,
            km = todayResponse.km,
            steps = todayResponse.number,
            calories = todayResponse.calories
        )
    }
}

/**
 * Renames number to steps. km and calories are copied.
 */
fun TotalResponse.toDomain(): Total {
    return Total(
        km = km,
        steps = number,
        calories = calories
    )
}

fun List<ArticleDataResponse>.toDomainArticleDataResponse(): List<Article> {
    return map { articleDataResponse -> articleDataResponse.toDomain() }
}

/**
 * A null link is replaced by a fixed default link, so Article always gets a non-null link.
 */
fun ArticleDataResponse.toDomain(): Article {
    return Article(
        content = content,
        id = id,
        image = image,
        title = title,
        countViews = countViews,
        link = link ?: "https://news.example/articles.php"
    )
}

fun List<VideoDataResponse>.toDomainVideoDataResponse(): List<Video> {
    return map { videoResponse -> videoResponse.toDomain() }
}

/**
 * All six fields are copied unchanged.
 */
fun VideoDataResponse.toDomain(): Video {
    return Video(
        file = file,
        id = id,
        title = title,
        preview = preview,
        countViews = countViews,
        duration = duration
    )
}

fun List<NotificationDataResponse>.toDomainNotificationDataResponse(): List<Notification> {
    return map { notificationDataResponse -> notificationDataResponse.toDomain() }
}

/**
 * extra is converted only when present and otherwise stays null. All other fields are copied
 * unchanged.
 */
fun NotificationDataResponse.toDomain(): Notification {
    return Notification(
        date = date,
        extra = extra?.toDomain(),
        id = id,
        isViewed = isViewed,
        message = message,
        title = title,
        type = type
    )
}

/**
 * Only the id of the extra payload is kept.
 */
fun ExtraResponse.toDomain(): Extra {
    return Extra(
        id = id
    )
}

/**
 * Only the message of the error response is kept.
 */
fun ErrorDataResponse.toDomain(): Error {
    return Error(message = message)
}

/**
 * The count is read from the response's data field.
 */
fun NotificationCountResponse.toDomain(): NotificationCount {
    return NotificationCount(count = data)
}

fun List<CityDataResponse>.toDomainCityDataResponse(): List<City> {
    return map { cityDataResponse -> City(
        id = cityDataResponse.id,
        name = cityDataResponse.name
    ) }
}

/**
 * Copies id and name.
 */
fun CityDataResponse.toDomain(): City {
    return City(
        id = id,
        name = name
    )
}

fun List<ExpertDataResponse>.toDomainExpertDataResponse(): Experts {
    return Experts(map {
        Expert(
            description = it.description,
            firstName = it.firstName,
            id = it.id,
            lastName = it.lastName,
            phone = it.phone,
            photo = it.photo,
            specialization = it.specialization,
        )
    })
}

/**
 * All seven fields are copied unchanged.
 */
fun ExpertDataResponse.toDomain(): Expert {
    return Expert(
        description = description,
        firstName = firstName,
        id = id,
        lastName = lastName,
        phone = phone,
        photo = photo,
        specialization = specialization
    )
}

fun List<QuestionDataResponse>.toDomainQuestionDataResponse(): Questions {
    return Questions(questionsList = map { questionDataResponse -> questionDataResponse.toDomain() })
}

private fun QuestionDataResponse.toDomain(): Question {
    return Question(
        answer = answer,
        expertId = expertId,
        id = id,
        question = question
    )
}

fun List<AchievementDataResponse>.toDomainAchievementDataResponse(): List<Achievement> {
    return this.map { achievementDataResponse -> achievementDataResponse.toDomain() }
}

/**
 * Only name and icon are carried into Achievement.
 */
private fun AchievementDataResponse.toDomain(): Achievement {
    return Achievement(
        name = name,
        icon = icon
    )
}
