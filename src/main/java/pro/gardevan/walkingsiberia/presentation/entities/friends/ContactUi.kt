/*
 * Value holder for a contact's phone and name, both required non-null strings.
 */
package pro.gardevan.walkingsiberia.presentation.entities.friends

data class ContactUi(
    val phone: String,
    val name: String
)
