/*
 * Immutable record describing one video: file, preview, title, view count, duration.
 */
package pro.gardevan.walkingsiberia.domain.entities.videos

data class Video(
    val file: String,
    val id: Int,
    val title: String,
    val preview: String,
    val countViews: Int,
    val duration: String
)
