package pro.gardevan.walkingsiberia.data.entities

/**
 * Same fields as WeekEntity; id defaults to 0 and counts in equality.
 */
data class YearEntity(
    val id: Int = 0,
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int
)
