/*
 * Holds one walk's calories, date string, distance in km and number.
 */
package pro.gardevan.walkingsiberia.data.models.walk

data class WalkRequest(
    val calories: Int,
    val date: String,
    val km: Float,
    val number: Int
)
