/*
 * Holds one coach's profile as an immutable value: an integer id plus text fields for name,
 * contact, photo, and training place and time, all typed as StoredType.
 */
package pro.gardevan.walkingsiberia.domain.entities.training

import pro.gardevan.walkingsiberia.domain.entities.StoredType

data class Coach(
    val description: String,
    val firstName: String,
    val id: Int,
    val lastName: String,
    val phone: String,
    val photoImage: String,
    val placeOfTraining: String,
    val trainingTime: String
) : StoredType
