/*
 * Dated entry shaped like Month, Today and Week, holding only immutable val fields.
 */
package pro.gardevan.walkingsiberia.domain.entities.statistics

data class Year(
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int,
)
