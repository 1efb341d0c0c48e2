/*
 * Holds km, steps and calories like the dated entries, but has no date field.
 */
package pro.gardevan.walkingsiberia.domain.entities.statistics

data class Total(
    val km: Double,
    val steps: Int,
    val calories: Int,
)
