/*
 * Carries question text addressed to the expert whose id is expertId.
 */
package pro.gardevan.walkingsiberia.data.models.experts

data class QuestionRequest(
    val expertId: Int,
    val question: String
)
