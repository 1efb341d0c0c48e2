/*
 * Wraps a list of Coach values in one StoredType object.
 */
package pro.gardevan.walkingsiberia.domain.entities.training

import pro.gardevan.walkingsiberia.domain.entities.StoredType

data class Coaches(
    val coachesList: List<Coach>
) : StoredType
