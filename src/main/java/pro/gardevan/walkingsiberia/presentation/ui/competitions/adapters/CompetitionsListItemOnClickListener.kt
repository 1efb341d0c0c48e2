/*
 * Wraps a lambda so that list rows can pass a tapped CompetitionUi to whoever owns the adapter.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters

import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi

class CompetitionsListItemOnClickListener(val clickListener: (CompetitionUi) -> Unit) {
    fun onClick(item: CompetitionUi) {
        clickListener(item)
    }
}
