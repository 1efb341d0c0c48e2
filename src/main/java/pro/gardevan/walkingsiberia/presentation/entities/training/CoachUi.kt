/*
 * Immutable coach record for display; every field is required and non-null, and photo, place and
 * time are plain strings.
 */
package pro.gardevan.walkingsiberia.presentation.entities.training

data class CoachUi(
    val description: String,
    val firstName: String,
    val id: Int,
    val lastName: String,
    val phone: String,
    val photoImage: String,
    val placeOfTraining: String,
    val trainingTime: String
)
