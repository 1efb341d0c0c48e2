package pro.gardevan.walkingsiberia.data.entities

/**
 * Every field is a required non-null String except id, so construction fails to compile if any is
 * omitted.
 */
data class CoachEntity(
    val description: String,
    val firstName: String,
    val id: Int,
    val lastName: String,
    val phone: String,
    val photoImage: String,
    val placeOfTraining: String,
    val trainingTime: String
)
