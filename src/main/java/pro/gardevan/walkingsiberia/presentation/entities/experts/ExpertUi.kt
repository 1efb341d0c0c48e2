/*
 * Value holder for an expert shown in the UI; phone and specialization may be null.
 */
package pro.gardevan.walkingsiberia.presentation.entities.experts

data class ExpertUi(
    val description: String,
    val firstName: String,
    val id: Int,
    val lastName: String,
    val phone: String? = null,
    val photo: String,
    val specialization: String? = null
)
