/*
 * Holds only a partner name; PartnerUi mirrors it with one field.
 */
package pro.gardevan.walkingsiberia.domain.entities.competitions

data class Partner(
    val name: String
)
