package pro.gardevan.walkingsiberia.data.entities

/**
 * All four fields are required and non-null, so every instance carries an answer string.
 */
data class QuestionEntity(
    val answer: String,
    val expertId: Int,
    val id: Int,
    val question: String
)
