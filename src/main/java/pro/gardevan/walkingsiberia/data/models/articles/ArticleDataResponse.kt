/*
 * Holds one article's id, title, content, image and view count, plus a link that may be null.
 */
package pro.gardevan.walkingsiberia.data.models.articles

data class ArticleDataResponse(
    val content: String,
    val id: Int,
    val image: String,
    val title: String,
    val countViews: Int,
    val link: String?
)
