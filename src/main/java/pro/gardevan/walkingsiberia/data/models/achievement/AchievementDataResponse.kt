/*
 * Holds one achievement entry as a non-null name and icon string.
 */
package pro.gardevan.walkingsiberia.data.models.achievement

data class AchievementDataResponse(
    val name: String,
    val icon: String
)
