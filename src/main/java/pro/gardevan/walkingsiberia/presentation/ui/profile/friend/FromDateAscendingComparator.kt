/*
 * Sorts CompetitionUi items by their fromDate string, parsed with one fixed date-time pattern.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend

import kotlin.comparisons.compareValues

import pro.gardevan.walkingsiberia.extensions.toDate
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi

// Orders competitions by their start date, earliest first.
class FromDateAscendingComparator : Comparator<CompetitionUi> {

    /**
     * Both strings are parsed anew on every comparison, so a sort re-parses the same dates many
     * times. Equal dates return 0.
     */
    override fun compare(first: CompetitionUi, second: CompetitionUi): Int {
        return compareValues(first.fromDate.toDate("dd.MM.yyyy HH:mm:ss"),
            second.fromDate.toDate("dd.MM.yyyy HH:mm:ss"))
    }

}
