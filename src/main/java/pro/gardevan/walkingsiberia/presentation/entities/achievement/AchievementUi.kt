/*
 * Immutable data class pairing an achievement name with an icon string.
 */
package pro.gardevan.walkingsiberia.presentation.entities.achievement

data class AchievementUi(
    val name: String,
    val icon: String
)
