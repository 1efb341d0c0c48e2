/*
 * A partner name typed as CompetitionsListType, so it can share a list with other items of that
 * type.
 */
package pro.gardevan.walkingsiberia.presentation.entities.competitions

data class PartnerUi(
    val name: String
) : CompetitionsListType
