/*
 * Wraps a list of experts as a single StoredType value.
 */
package pro.gardevan.walkingsiberia.domain.entities.experts

import pro.gardevan.walkingsiberia.domain.entities.StoredType

data class Experts(
    val expertsList: List<Expert>
): StoredType
