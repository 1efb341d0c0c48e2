/*
 * Wraps a single article entry with a status code and success flag.
 */
package pro.gardevan.walkingsiberia.data.models.articles

data class ArticleResponse(
    val data: ArticleDataResponse,
    val status: Int,
    val success: Boolean
)
