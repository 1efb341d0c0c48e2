/*
 * Holds one question, its answer, and the expertId linking it to an expert.
 */
package pro.gardevan.walkingsiberia.presentation.entities.experts

data class QuestionUi(
    val answer: String,
    val expertId: Int,
    val id: Int,
    val question: String
)
