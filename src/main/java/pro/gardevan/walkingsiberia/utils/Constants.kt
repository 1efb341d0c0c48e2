/*
 * Collects string keys and one sentinel number shared across the app, so every reader and writer
 * of a value uses the same spelling.
 */
package pro.gardevan.walkingsiberia.utils

object Constants {
    /**
     * This matches the -1 fallback that AddMembersFragmentArgs uses for a missing team id, so
     * either value can be compared against it.
     */
    const val NOT_DEFINED = -1

    const val CURRENT_DATE = "current_date"
    const val FROM_DATE = "from_date"
    const val PREVIOUS_STEPS = "previous_steps"
    const val CURRENT_STEPS = "current_steps"


    const val INFO = "info"
    const val ACCESS_TOKEN = "access_token"
    const val IS_AUTHORIZED = "is_authorized"
    const val VIDEO_ID = "video_id"
    const val COMPETITION = "competition"
    const val COMPETITION_ID = "competition_id"
    const val ROUTE = "route"
    const val ROUTE_ID = "route_id"

    const val EXPERT_NAME = "expert_name"
    const val EXPERT_ID = "expert_id"

    const val TEAM = "team"
    const val TEAM_ID = "team_id"
    const val TEAM_NAME = "team_name"
    const val IS_INDIVIDUAL = "is_individual"

    const val HAS_TEAM = "has_team"

    const val ARTICLE_ID = "article_id"

    const val USER_ID = "user_id"
    const val USER_NAME = "user_name"
    const val USER_CATEGORY = "user_category"

    const val FRIEND_ID = "friend_id"
    const val IS_CLOSED = "is_closed"
    const val IS_JOINED = "is_joined"
    const val TEAM_CLOSE = "team_close"
    const val IS_ACCOUNT_LOGIN = "is_account_login"

    const val ROUTE_NAME = "route_name"
    const val IS_EDIT = "is_edit"
    const val REVIEW = "review"
    const val USERS = "users"

    const val PHONE = "phone"
    const val EMAIL = "email"

    const val VERIFICATION_ID = "verification_id"

    // Notification
    const val NOTIFICATION_DATA_TYPE = "type"
    /**
     * This and NOTIFICATION_DATA_TYPE match the data keys that MyFirebaseMessagingService reads
     * from a message and copies into the splash screen intent's extras under the same names.
     */
    const val NOTIFICATION_DATA_ID = "id"
}
