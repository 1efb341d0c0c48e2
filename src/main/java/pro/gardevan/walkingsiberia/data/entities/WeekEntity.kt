package pro.gardevan.walkingsiberia.data.entities

/**
 * id defaults to 0 when omitted, and equality compares it too.
 */
data class WeekEntity(
    val id: Int = 0,
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int
)
