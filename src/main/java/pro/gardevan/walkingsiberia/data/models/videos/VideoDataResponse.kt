/*
 * Holds one video's file, id, title, preview, view count and duration.
 */
package pro.gardevan.walkingsiberia.data.models.videos

data class VideoDataResponse(
    val file: String,
    val id: Int,
    val title: String,
    val preview: String,
    val countViews: Int,
    val duration: String
)
