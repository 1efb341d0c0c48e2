/*
 * Name and icon strings, copied unchanged into AchievementUi by toUiAchievement.
 */
package pro.gardevan.walkingsiberia.domain.entities.achievement

data class Achievement(
    val name: String,
    val icon: String
)
