/*
 * Pairs one question with its answer, tied to an expert through expertId.
 */
package pro.gardevan.walkingsiberia.data.models.experts

data class QuestionDataResponse(
    val answer: String,
    val expertId: Int,
    val id: Int,
    val question: String
)
