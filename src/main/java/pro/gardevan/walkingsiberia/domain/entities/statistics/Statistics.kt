/*
 * Bundles four lists of dated entries with one undated Total, all as read-only properties.
 */
package pro.gardevan.walkingsiberia.domain.entities.statistics

data class Statistics(
    val month: List<Month>,
    val today: List<Today>,
    val total: Total,
    val week: List<Week>,
    val year: List<Year>,
)
