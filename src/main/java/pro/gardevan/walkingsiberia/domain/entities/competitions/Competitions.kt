/*
 * Wraps a list of competitions as a single StoredType value.
 */
package pro.gardevan.walkingsiberia.domain.entities.competitions

import pro.gardevan.walkingsiberia.domain.entities.StoredType

data class Competitions(val competitionsList: List<Competition>): StoredType
