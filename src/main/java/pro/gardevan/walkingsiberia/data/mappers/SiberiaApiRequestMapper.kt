/*
 * Turns domain parameter objects into request data classes with top-level extension functions.
 * Most functions copy each field one to one, and a few rename a field or fill in a default on the
 * way. Contacts have a single-item mapper and a list mapper, and the list mapper reuses the
 * single-item one. The functions keep no shared state and build a new object on each call, so the
 * order of calls does not matter.
 */
package pro.gardevan.walkingsiberia.data.mappers

import pro.gardevan.walkingsiberia.data.models.auth.AuthConfirmRequest
import pro.gardevan.walkingsiberia.data.models.competitions.CompetitionTeamRequest
import pro.gardevan.walkingsiberia.data.models.experts.QuestionRequest
import pro.gardevan.walkingsiberia.data.models.friends.AddFriendRequest
import pro.gardevan.walkingsiberia.data.models.friends.DeleteFriendRequest
import pro.gardevan.walkingsiberia.data.models.friends.SyncContactsRequest
import pro.gardevan.walkingsiberia.data.models.profile.NotificationTokenRequest
import pro.gardevan.walkingsiberia.data.models.profile.ProfileRequest
import pro.gardevan.walkingsiberia.data.models.routes.CommentRequest
import pro.gardevan.walkingsiberia.data.models.teams.AddUserToTeamRequest
import pro.gardevan.walkingsiberia.data.models.teams.DeleteUserFromTeamRequest
import pro.gardevan.walkingsiberia.data.models.teams.TeamCreateRequest
import pro.gardevan.walkingsiberia.data.models.teams.TeamDeleteRequest
import pro.gardevan.walkingsiberia.data.models.teams.TeamJoinRequest
import pro.gardevan.walkingsiberia.data.models.teams.TeamLeaveRequest
import pro.gardevan.walkingsiberia.data.models.teams.TeamUpdateRequest
import pro.gardevan.walkingsiberia.data.models.walk.WalkRequest
import pro.gardevan.walkingsiberia.domain.entities.auth.AuthParam
import pro.gardevan.walkingsiberia.domain.entities.competitions.CompetitionTeamParam
import pro.gardevan.walkingsiberia.domain.entities.experts.QuestionParam
import pro.gardevan.walkingsiberia.domain.entities.friends.AddFriendParam
import pro.gardevan.walkingsiberia.domain.entities.friends.Contact
import pro.gardevan.walkingsiberia.domain.entities.friends.DeleteFriendParam
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationTokenParam
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.entities.routes.ReviewParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamCreateParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamDeleteParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamJoinParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamLeaveParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamUpdateParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamUserParam
import pro.gardevan.walkingsiberia.domain.entities.walk.WalkParam

fun Contact.toRequest() = SyncContactsRequest(
    name = name,
    phone = phone
)

/**
 * Inside the lambda `it` is a Contact, so this calls the single-item mapper and does not recurse.
 * Order and duplicates are kept, and an empty list gives an empty list.
 */
fun List<Contact>.toRequest() = map {
    it.toRequest()
}

fun AddFriendParam.toRequest() = AddFriendRequest(
    friendId = friendId
)

fun DeleteFriendParam.toRequest() = DeleteFriendRequest(
    friendId = friendId
)

/**
 * The domain field `state` goes out as `status`. The update mapper below does the same.
 */
fun TeamCreateParam.toRequest() = TeamCreateRequest(
    name = name,
    status = state
)

fun TeamUpdateParam.toRequest() = TeamUpdateRequest(
    teamId = teamId,
    name = name,
    status = state
)

fun TeamDeleteParam.toRequest() = TeamDeleteRequest(
    teamId = teamId
)

fun TeamJoinParam.toRequest() = TeamJoinRequest(
    teamId = teamId
)

fun TeamLeaveParam.toRequest() = TeamLeaveRequest(
    teamId = teamId
)

/**
 * A null calorie count becomes 0. For example, a walk with calories = null and km = 3 maps to
 * calories = 0 and km = 3. The other fields pass through unchanged.
 */
fun WalkParam.toRequest() = WalkRequest(
    calories = calories ?: 0,
    date = date,
    km = km,
    number = number
)

/**
 * Flattens the nested `profile` into one flat request, while phone, email and isDisabled come from
 * the User itself. Names change on the way: dateOfBirth becomes birthDay, and each `*Link` field
 * becomes the bare network name.
 */
fun User.toRequest() = ProfileRequest(
    phone = phone,
    aboutMe = profile.aboutMe,
    birthDay = profile.dateOfBirth,
    city = profile.city,
    email = email,
    isDisabled = isDisabled,
    firstName = profile.firstName,
    height = profile.height,
    instagram = profile.instagramLink,
    lastName = profile.lastName,
    odnoklassniki = profile.odnoklassnikiLink,
    telegram = profile.telegramLink,
    vkontakte = profile.vkontakteLink,
    weight = profile.weight,
)

/**
 * The token is passed by position, so it binds to whatever the first constructor parameter of
 * AuthConfirmRequest is.
 */
fun AuthParam.toRequest() = AuthConfirmRequest(token)

fun NotificationTokenParam.toRequest() = NotificationTokenRequest(
    deviceId = deviceId
)

/**
 * This mapper and the one below have different names because two `toRequest` functions on
 * TeamUserParam would differ only in return type, which Kotlin rejects as conflicting overloads.
 */
fun TeamUserParam.toAddRequest() = AddUserToTeamRequest(
    teamId = teamId,
    userId = userId
)

fun TeamUserParam.toDeleteRequest() = DeleteUserFromTeamRequest(
    teamId = teamId,
    userId = userId
)

fun ReviewParam.toRequest() = CommentRequest(
    routeId = routeId,
    text = text
)

fun QuestionParam.toRequest() = QuestionRequest(
    expertId = expertId,
    question = question
)

fun CompetitionTeamParam.toRequest() = CompetitionTeamRequest(
    competitionId = competitionId,
    teamId = teamId
)
