/*
 * Describes one expert; phone and specialization default to null when not given, while photo is
 * required.
 */
package pro.gardevan.walkingsiberia.domain.entities.experts

data class Expert(
    val description: String,
    val firstName: String,
    val id: Int,
    val lastName: String,
    val phone: String? = null,
    val photo: String,
    val specialization: String? = null
)
