/*
 * Holds one expert's profile, where only phone and specialization are nullable and default to
 * null.
 */
package pro.gardevan.walkingsiberia.data.models.experts

data class ExpertDataResponse(
    val description: String,
    val firstName: String,
    val id: Int,
    val lastName: String,
    val phone: String? = null,
    val photo: String,
    val specialization: String? = null
)
