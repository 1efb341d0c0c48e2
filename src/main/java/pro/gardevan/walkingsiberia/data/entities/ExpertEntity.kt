package pro.gardevan.walkingsiberia.data.entities

/**
 * phone and specialization may be null and default to null; photo has no default and must always
 * be given.
 */
data class ExpertEntity(
    val description: String,
    val firstName: String,
    val id: Int,
    val lastName: String,
    val phone: String? = null,
    val photo: String,
    val specialization: String? = null
)
