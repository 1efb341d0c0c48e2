/*
 * Wraps a list of question-and-answer records with a status code and a success flag.
 */
package pro.gardevan.walkingsiberia.data.models.experts

data class QuestionsResponse(
    val data: List<QuestionDataResponse>,
    val status: Int,
    val success: Boolean
)
