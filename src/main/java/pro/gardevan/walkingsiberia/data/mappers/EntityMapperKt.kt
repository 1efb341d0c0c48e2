/*
 * Converts the app's domain models to the storage entity classes and back, as stateless extension
 * functions. Each call builds new objects from its receiver. On the write path, a Route is split
 * into one RouteEntity plus PlaceEntity and ReviewEntity rows, each tagged with the route's id.
 * Lists or arrays of competitions, coaches, statistics, experts and questions become entity
 * arrays. On the read path, a RouteWithPlacesAndReviewsEntity is rebuilt into a Route with its
 * nested lists, and a nullable entity receiver maps to a null result.
 */
@file:JvmName("EntityMapperKt")

package pro.gardevan.walkingsiberia.data.mappers

import pro.gardevan.walkingsiberia.data.entities.CoachEntity
import pro.gardevan.walkingsiberia.data.entities.CompetitionEntity
import pro.gardevan.walkingsiberia.data.entities.ExpertEntity
import pro.gardevan.walkingsiberia.data.entities.MonthEntity
import pro.gardevan.walkingsiberia.data.entities.PlaceEntity
import pro.gardevan.walkingsiberia.data.entities.QuestionEntity
import pro.gardevan.walkingsiberia.data.entities.ReviewEntity
import pro.gardevan.walkingsiberia.data.entities.RouteEntity
import pro.gardevan.walkingsiberia.data.entities.RouteWithPlacesAndReviewsEntity
import pro.gardevan.walkingsiberia.data.entities.TodayEntity
import pro.gardevan.walkingsiberia.data.entities.TotalEntity
import pro.gardevan.walkingsiberia.data.entities.UserEntity
import pro.gardevan.walkingsiberia.data.entities.WeekEntity
import pro.gardevan.walkingsiberia.data.entities.YearEntity
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert
import pro.gardevan.walkingsiberia.domain.entities.experts.Question
import pro.gardevan.walkingsiberia.domain.entities.profile.Profile
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.entities.routes.InterestingPlace
import pro.gardevan.walkingsiberia.domain.entities.routes.Review
import pro.gardevan.walkingsiberia.domain.entities.routes.Route
import pro.gardevan.walkingsiberia.domain.entities.statistics.Month
import pro.gardevan.walkingsiberia.domain.entities.statistics.Today
import pro.gardevan.walkingsiberia.domain.entities.statistics.Total
import pro.gardevan.walkingsiberia.domain.entities.statistics.Week
import pro.gardevan.walkingsiberia.domain.entities.statistics.Year
import pro.gardevan.walkingsiberia.domain.entities.training.Coach

/**
 * Flattens the nested Profile into the entity's flat columns. userId, profile.age and category are
 * forced with !!, so a user missing any of them throws NullPointerException here instead of being
 * stored. The arguments are positional, so their order has to follow UserEntity's constructor;
 * swapping two parameters of the same type would still compile.
 */
fun User.toEntity(): UserEntity {
    return UserEntity(
        userId!!,
        phone,
        profile.firstName,
        profile.lastName,
        profile.city,
        profile.age!!,
        profile.dateOfBirth,
        email,
        category!!,
        isDisabled,
        profile.aboutMe,
        profile.telegramLink,
        profile.instagramLink,
        profile.vkontakteLink,
        profile.odnoklassnikiLink,
        profile.height,
        profile.weight,
        isFillProfile,
        profile.avatar,
    )
}

/**
 * The reverse of User.toEntity: it gathers the flat columns back into a Profile and passes
 * everything positionally in the order the User and Profile constructors declare. A non-null
 * receiver returns from inside let, so the final return null is reached only when the receiver is
 * null.
 */
fun UserEntity?.toDomain(): User? {
    this?.let {
        return User(
            it.email,
            it.isFillProfile,
            it.phone,
            Profile(
                it.aboutMe,
                it.dateOfBirth,
                it.age,
                it.city,
                it.firstName,
                it.height,
                it.instagramLink,
                it.lastName,
                it.odnoklassnikiLink,
                it.telegramLink,
                it.vkontakteLink,
                it.weight,
                it.avatar
            ),
            it.category,
            it.isDisabled,
            it.userId
        )
    }
    return null
}

fun Route.toRouteEntity(): RouteEntity {
    return RouteEntity(
        this.id,
        this.description,
        this.isLike,
        this.km,
        this.mapLink,
        this.name,
        this.photos,
        this.photoMap,
        countLikes
    )
}

/**
 * Each place is tagged with this route's id as routeId, which is what links it back to the route
 * when it is read. A route with no places yields an empty list.
 */
fun Route.toPlaceEntity(): List<PlaceEntity> {
    return this.interestingPlaces.map {
        PlaceEntity(photo = it.photoLink, name = it.name, routeId = this.id)
    }
}

/**
 * Same as toPlaceEntity: routeId is the route id, and an empty review list yields no rows.
 */
fun Route.toReviewEntity(): List<ReviewEntity> {
    return this.reviews.map {
        ReviewEntity(name = it.name, text = it.text, routeId = this.id)
    }
}

/**
 * Keeps the input order and size; an empty list gives an empty list.
 */
fun List<RouteWithPlacesAndReviewsEntity>.toDomainRouteWithPlacesEntity(): List<Route> =
    map { it.toDomain() }

/**
 * Scalar fields come from route, where routeId becomes id. The place and review lists are rebuilt
 * from the joined places and reviews. The trailing unnamed argument is countLikes; Kotlin accepts
 * a positional argument after named ones only because every argument before it sits in its
 * declared position.
 */
fun RouteWithPlacesAndReviewsEntity.toDomain(): Route {
    return Route(
        description = this.route.description,
        id = this.route.routeId,
        isLike = this.route.isLike,
        km = this.route.km,
        mapLink = this.route.mapLink,
        name = this.route.name,
        photos = this.route.photos,
        photoMap = this.route.photoMap,
        interestingPlaces = this.places.toDomainPlaceEntity(),
        reviews = this.reviews.toDomainReviewEntity(),
        this.route.countLikes
    )
}

fun List<PlaceEntity>.toDomainPlaceEntity(): List<InterestingPlace> {
    return this.map { InterestingPlace(photoLink = it.photo, name = it.name) }
}

fun List<ReviewEntity>.toDomainReviewEntity(): List<Review> {
    return this.map { Review(name = it.name, text = it.text) }
}

/**
 * map produces a List, so toTypedArray turns it back into an array of the same length and order.
 */
fun Array<Competition>.toEntity(): Array<CompetitionEntity> {
    return this.map {
        it.toEntity()
    }.toTypedArray()
}

fun Competition.toEntity(): CompetitionEntity {
    return CompetitionEntity(
        this.id,
        this.name,
        this.fromDate,
        this.toDate,
        this.teamsNumber,
        this.isJoined,
        this.isClosed,
        this.teamName,
        this.userTeamPlace
    )
}

fun List<CompetitionEntity>.toDomain(): List<Competition> = map { it.toDomain() }

/**
 * The entity has no columns for two of the Competition fields. The first argument is therefore
 * always an empty string and the seventh an empty list, whatever the competition held when it was
 * saved.
 */
fun CompetitionEntity.toDomain(): Competition {
    return Competition(
        "",
        this.fromDate,
        this.id,
        this.isClosed,
        this.isJoined,
        this.name,
        emptyList(),
        this.toDate,
        this.teamsNumber,
        this.teamName,
        this.userTeamPlace
    )
}

fun Array<Coach>.toEntity(): Array<CoachEntity> {
    return this.map {
        it.toEntity()
    }.toTypedArray()
}

fun Coach.toEntity(): CoachEntity {
    return CoachEntity(
        description = description,
        firstName = firstName,
        id = id,
        lastName = lastName,
        phone = phone,
        photoImage = photoImage,
        placeOfTraining = placeOfTraining,
        trainingTime = trainingTime
    )
}

fun List<CoachEntity>.toDomainCoachEntity(): List<Coach> = map { it.toDomain() }

fun CoachEntity.toDomain(): Coach {
    return Coach(
        description = description,
        firstName = firstName,
        id = id,
        lastName = lastName,
        phone = phone,
        photoImage = photoImage,
        placeOfTraining = placeOfTraining,
        trainingTime = trainingTime
    )
}

/**
 * Unlike the competition, coach and expert mappers, which take an Array, the statistics mappers
 * take a List and return an Array.
 */
fun List<Today>.toEntity(): Array<TodayEntity> {
    return this.map {
        it.toEntity()
    }.toTypedArray()
}

fun Today.toEntity(): TodayEntity {
    return TodayEntity(
        date = date,
        km = km,
        steps = steps,
        calories = calories
    )
}

fun TodayEntity?.toDomain(): Today? {
    this?.let {
        return Today(
            date = it.date,
            km = it.km,
            steps = it.steps,
            calories = it.calories
        )
    }
    return null
}

fun List<Week>.toEntity(): Array<WeekEntity> {
    return this.map {
        it.toEntity()
    }.toTypedArray()
}

fun Week.toEntity(): WeekEntity {
    return WeekEntity(
        date = date,
        km = km,
        steps = steps,
        calories = calories
    )
}

fun List<WeekEntity>.toDomainWeekEntity(): List<Week> = mapNotNull {
    it.toDomain()
}

/**
 * The same field-for-field copy as Today, with date, km, steps and calories.
 */
fun WeekEntity?.toDomain(): Week? {
    this?.let {
        return Week(
            date = it.date,
            km = it.km,
            steps = it.steps,
            calories = it.calories
        )
    }
    return null
}

fun List<Month>.toEntity(): Array<MonthEntity> {
    return this.map {
        it.toEntity()
    }.toTypedArray()
}

fun Month.toEntity(): MonthEntity {
    return MonthEntity(
        date = date,
        km = km,
        steps = steps,
        calories = calories
    )
}

/**
 * As with weeks, no element becomes null, so nothing is filtered out.
 */
fun List<MonthEntity>.toDomainMonthEntity(): List<Month> = mapNotNull { it.toDomain() }

fun MonthEntity?.toDomain(): Month? {
    this?.let {
        return Month(
            date = it.date,
            km = it.km,
            steps = it.steps,
            calories = it.calories
        )
    }
    return null
}

fun List<Year>.toEntity(): Array<YearEntity> {
    return this.map {
        it.toEntity()
    }.toTypedArray()
}

fun Year.toEntity(): YearEntity {
    return YearEntity(
        date = date,
        km = km,
        steps = steps,
        calories = calories
    )
}

/**
 * As with weeks and months, every year row maps to a Year.
 */
fun List<YearEntity>.toDomainYearEntity(): List<Year> = mapNotNull { it.toDomain() }

fun YearEntity?.toDomain(): Year? {
    this?.let {
        return Year(
            date = it.date,
            km = it.km,
            steps = it.steps,
            calories = it.calories
        )
    }
    return null
}

/**
 * Total has no date field; it holds only the km, steps and calories sums.
 */
fun Total.toEntity(): TotalEntity {
    return TotalEntity(
        km = km,
        steps = steps,
        calories = calories
    )
}

/**
 * A null receiver, for example when no total row exists, gives null rather than a zeroed Total.
 */
fun TotalEntity?.toDomain(): Total? {
    this?.let {
        return Total(
            km = it.km,
            steps = it.steps,
            calories = it.calories
        )
    }
    return null
}

/**
 * Keeps the array length and order, one ExpertEntity per Expert.
 */
fun Array<Expert>.toEntity(): Array<ExpertEntity> {
    return this.map {
        it.toEntity()
    }.toTypedArray()
}

fun Expert.toEntity(): ExpertEntity {
    return ExpertEntity(
        description = description,
        firstName = firstName,
        id = id,
        lastName = lastName,
        phone = phone,
        photo = photo,
        specialization = specialization
    )
}

fun List<ExpertEntity>.toDomainExpertEntity(): List<Expert> = map { it.toDomain() }

/**
 * A named, field-for-field copy, the reverse of Expert.toEntity.
 */
fun ExpertEntity.toDomain(): Expert {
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

/**
 * Keeps the array length and order, one QuestionEntity per Question.
 */
fun Array<Question>.toEntity(): Array<QuestionEntity> {
    return this.map {
        it.toEntity()
    }.toTypedArray()
}

/**
 * expertId is copied unchanged, and it is the only field here that ties a question to an Expert's
 * id.
 */
fun Question.toEntity(): QuestionEntity {
    return QuestionEntity(
        answer = answer,
        expertId = expertId,
        id = id,
        question = question
    )
}

fun List<QuestionEntity>.toDomainQuestionEntity(): List<Question> =
    map {
        it.toDomain()
    }

fun QuestionEntity.toDomain(): Question {
    return Question(
        answer = answer,
        expertId = expertId,
        id = id,
        question = question
    )
}
