package pro.gardevan.walkingsiberia.presentation.mappers

import pro.gardevan.walkingsiberia.domain.entities.auth.AuthParam
import pro.gardevan.walkingsiberia.domain.entities.competitions.CompetitionTeamParam
import pro.gardevan.walkingsiberia.domain.entities.friends.AddFriendParam
import pro.gardevan.walkingsiberia.domain.entities.friends.Contact
import pro.gardevan.walkingsiberia.domain.entities.friends.DeleteFriendParam
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationTokenParam
import pro.gardevan.walkingsiberia.domain.entities.profile.Profile
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamCreateParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamDeleteParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamJoinParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamLeaveParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamUpdateParam
import pro.gardevan.walkingsiberia.domain.entities.teams.TeamUserParam
import pro.gardevan.walkingsiberia.domain.entities.walk.WalkParam
import pro.gardevan.walkingsiberia.presentation.entities.auth.SendAuthToken
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionTeamUi
import pro.gardevan.walkingsiberia.presentation.entities.friends.AddFriendUi
import pro.gardevan.walkingsiberia.presentation.entities.friends.ContactUi
import pro.gardevan.walkingsiberia.presentation.entities.friends.DeleteFriendUi
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationTokenUi
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamCreateUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamDeleteUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamJoinUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamLeaveUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUpdateUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUserUi
import pro.gardevan.walkingsiberia.presentation.entities.walk.WalkUi

/**
 * Only the profile fields a user edits are carried; statistics stay behind. A missing phone or
 * fill flag becomes "" or false.
 */
fun UserUi.toDomain(): User = User(
    email = email,
    isFillProfile = isFillProfile ?: false,
    phone = phone ?: "",
    profile = Profile(
        aboutMe = aboutMe,
        dateOfBirth = dateOfBirth,
        age = age,
        city = city,
        firstName = firstName,
        height = height,
        instagramLink = instagramLink,
        lastName = lastName,
        odnoklassnikiLink = odnoklassnikiLink,
        telegramLink = telegramLink,
        vkontakteLink = vkontakteLink,
        weight = weight,
        avatar = avatar
    ),
    category = category?.category,
    isDisabled = isDisabled,
    userId = userId,
    isFriend = isFriend,
    inTeam = inTeam
)

/**
 * AddFriendUi and DeleteFriendUi each map to a param that holds only friendId, so the two requests
 * differ only by their type.
 */
fun AddFriendUi.toDomain(): AddFriendParam = AddFriendParam(friendId = friendId)

fun DeleteFriendUi.toDomain(): DeleteFriendParam = DeleteFriendParam(friendId = friendId)

/**
 * An empty list gives an empty list. Order and duplicates are kept, because map converts each
 * element in turn and carries only its phone and name.
 */
fun List<ContactUi>.toDomain(): List<Contact> = map { Contact(phone = it.phone, name = it.name) }

fun NotificationTokenUi.toDomain(): NotificationTokenParam = NotificationTokenParam(deviceId = deviceId)

fun SendAuthToken.toDomain(): AuthParam = AuthParam(token = token)

/**
 * The UI's steps field becomes the domain's number, while calories, date and km keep their names;
 * for example, steps = 5000 arrives as number = 5000.
 */
fun WalkUi.toDomain(): WalkParam = WalkParam(calories = calories, date = date, km = km, number = steps)

/**
 * On the UI side state is a wrapper, and only its inner state value goes into the param. The
 * update mapping below does the same and adds teamId to name the team being changed.
 */
fun TeamCreateUi.toDomain(): TeamCreateParam = TeamCreateParam(name = name, state = state.state)

fun TeamUpdateUi.toDomain(): TeamUpdateParam =
    TeamUpdateParam(name = name, state = state.state, teamId = teamId)

/**
 * Delete, join and leave each carry only the team id, so the param type alone tells which action
 * is meant.
 */
fun TeamDeleteUi.toDomain(): TeamDeleteParam = TeamDeleteParam(teamId = teamId)

fun TeamJoinUi.toDomain(): TeamJoinParam = TeamJoinParam(teamId = teamId)

fun TeamLeaveUi.toDomain(): TeamLeaveParam = TeamLeaveParam(teamId = teamId)

/**
 * Carries two ids: the team and the user within it.
 */
fun TeamUserUi.toDomain(): TeamUserParam = TeamUserParam(teamId = teamId, userId = userId)

/**
 * Links a team to a competition through their two ids.
 */
fun CompetitionTeamUi.toDomain(): CompetitionTeamParam =
    CompetitionTeamParam(competitionId = competitionId, teamId = teamId)
