/*
 * Pairs a question's text with its answer, its id and the expert's id.
 */
package pro.gardevan.walkingsiberia.domain.entities.experts

import pro.gardevan.walkingsiberia.domain.entities.StoredType

data class Question(
    val answer: String,
    val expertId: Int,
    val id: Int,
    val question: String
) : StoredType
