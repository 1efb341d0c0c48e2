/*
 * Immutable pair of a phone and a name, both required non-null strings.
 */
package pro.gardevan.walkingsiberia.domain.entities.friends

data class Contact(
    val phone: String,
    val name: String
)
