/*
 * Wraps a list of questions as a single StoredType value.
 */
package pro.gardevan.walkingsiberia.domain.entities.experts

import pro.gardevan.walkingsiberia.domain.entities.StoredType

data class Questions(
    val questionsList: List<Question>
) : StoredType
