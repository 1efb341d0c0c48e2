/*
 * Two states, each carrying an integer code: OPEN is 0, CLOSED is 1.
 */
package pro.gardevan.walkingsiberia.presentation.entities.teams

enum class TeamState(val state: Int) {

    OPEN(0), CLOSED(1)

}
