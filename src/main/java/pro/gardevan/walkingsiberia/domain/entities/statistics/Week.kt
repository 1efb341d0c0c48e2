/*
 * Dated entry with Month's shape, whose date stays a plain String that is never parsed here.
 */
package pro.gardevan.walkingsiberia.domain.entities.statistics

data class Week(
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int,
)
