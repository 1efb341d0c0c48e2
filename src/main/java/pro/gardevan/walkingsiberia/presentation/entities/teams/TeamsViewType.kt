/*
 * Sealed hierarchy of team view kinds; the TeamsDescription object is its one shown case.
 */
package pro.gardevan.walkingsiberia.presentation.entities.teams

sealed class TeamsViewType {

    object TeamsDescription : TeamsViewType()
}
