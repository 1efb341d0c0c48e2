/*
 * Immutable value holding one user's account data, nested profile and optional daily statistics.
 */
package pro.gardevan.walkingsiberia.data.models.profile

import pro.gardevan.walkingsiberia.data.models.statistics.TotalResponse

/**
 * The last three fields default to null, so a constructor call may leave them out.
 */
data class UserDataResponse(
    val deviceId: String,
    val email: String,
    val isDisabled: Boolean,
    val isFillProfile: Boolean,
    val phone: String,
    val profile: Profile,
    val type: Int,
    val typeLabel: String,
    val userId: Int,
    val isFriend: Boolean? = null,
    val inTeam: Boolean? = null,
    val dailyStats: TotalResponse? = null
)
