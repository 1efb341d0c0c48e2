/*
 * Sorts CompetitionUi items in reverse order of fromDate, parsed with the same pattern as the
 * ascending comparator.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend

import kotlin.comparisons.compareValues

import pro.gardevan.walkingsiberia.extensions.toDate
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi

// Orders competitions by their start date, latest first.
class FromDateDescendingComparator : Comparator<CompetitionUi> {

    override fun compare(first: CompetitionUi, second: CompetitionUi): Int {
        // Passing second before first flips the sign of compareValues and so reverses the order.
        // For example, a March date sorts before a January one.
        return compareValues(
            second.fromDate.toDate("dd.MM.yyyy HH:mm:ss"),
            first.fromDate.toDate("dd.MM.yyyy HH:mm:ss")
        )
    }

}
