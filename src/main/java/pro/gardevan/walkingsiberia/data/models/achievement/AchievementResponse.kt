/*
 * Wraps a list of achievement entries with a status code and success flag.
 */
package pro.gardevan.walkingsiberia.data.models.achievement

data class AchievementResponse(
    val success: Boolean,
    val status: Int,
    val data: List<AchievementDataResponse>
)
