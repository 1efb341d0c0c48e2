/*
 * Immutable video record for display; duration is kept as a String, while countViews is an Int.
 */
package pro.gardevan.walkingsiberia.presentation.entities.videos

data class VideoUi(
    val file: String,
    val id: Int,
    val title: String,
    val preview: String,
    val countViews: Int,
    val duration: String
)
