/*
 * Wraps a single video's data with a status code and success flag.
 */
package pro.gardevan.walkingsiberia.data.models.videos

data class VideoResponse(
    val data: VideoDataResponse,
    val status: Int,
    val success: Boolean
)
