/*
 * Wraps a list of article entries with Pagination data, a status code and success flag.
 */
package pro.gardevan.walkingsiberia.data.models.articles

import pro.gardevan.walkingsiberia.data.models.Pagination

data class ArticlesResponse(
    val data: List<ArticleDataResponse>,
    val pagination: Pagination,
    val status: Int,
    val success: Boolean
)
