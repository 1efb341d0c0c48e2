/*
 * Walk summary for display; only calories is mutable and nullable, and it defaults to 0 when
 * omitted.
 */
package pro.gardevan.walkingsiberia.presentation.entities.walk

data class WalkUi(
    var calories: Int? = 0,
    val date: String,
    val km: Float,
    val steps: Int
)
