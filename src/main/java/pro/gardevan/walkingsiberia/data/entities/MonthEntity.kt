package pro.gardevan.walkingsiberia.data.entities

/**
 * id defaults to 0 when omitted; km is a Double, while steps and calories are whole numbers.
 */
data class MonthEntity (
    val id: Int = 0,
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int
)
