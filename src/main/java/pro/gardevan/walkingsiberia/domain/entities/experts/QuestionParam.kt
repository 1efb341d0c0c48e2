/*
 * Holds an expert id and question text, with no id or answer.
 */
package pro.gardevan.walkingsiberia.domain.entities.experts

data class QuestionParam(
    val expertId: Int,
    val question: String
)
