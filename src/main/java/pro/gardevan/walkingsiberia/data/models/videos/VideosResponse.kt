/*
 * Wraps a list of videos with a status, a success flag and nullable pagination.
 */
package pro.gardevan.walkingsiberia.data.models.videos

import pro.gardevan.walkingsiberia.data.models.Pagination

data class VideosResponse(
    val data: List<VideoDataResponse>,
    val status: Int,
    val success: Boolean,
    val pagination: Pagination?
)
