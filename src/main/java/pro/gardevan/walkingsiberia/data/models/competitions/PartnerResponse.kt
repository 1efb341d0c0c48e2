/*
 * Carries just a partner's name as a single immutable value.
 */
package pro.gardevan.walkingsiberia.data.models.competitions

data class PartnerResponse(
    val name: String
)
