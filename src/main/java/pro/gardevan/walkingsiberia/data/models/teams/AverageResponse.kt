/*
 * Holds a Double distance value together with an integer count.
 */
package pro.gardevan.walkingsiberia.data.models.teams

data class AverageResponse(
    val km: Double,
    val number: Int,
)
