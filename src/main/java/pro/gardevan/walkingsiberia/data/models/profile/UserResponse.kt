/*
 * Pairs one user record with a team id, a creation time and optional step statistics.
 */
package pro.gardevan.walkingsiberia.data.models.profile

import pro.gardevan.walkingsiberia.data.models.StepsStatisticsResponse

data class UserResponse(
    val createdAt: String,
    val teamId: Int,
    val user: UserDataResponse,
    val userId: Int,
    val statistics: StepsStatisticsResponse? = null
)
