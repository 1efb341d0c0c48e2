/*
 * Wraps a list of team data with a status code, success flag and optional pagination.
 */
package pro.gardevan.walkingsiberia.data.models.teams

import pro.gardevan.walkingsiberia.data.models.Pagination

data class TeamsResponse(
    val data: List<TeamDataResponse>,
    val status: Int,
    val success: Boolean,
    val pagination: Pagination?
)
