/*
 * Article fields, view count and link included, copied unchanged into ArticleUi.
 */
package pro.gardevan.walkingsiberia.domain.entities.articles

data class Article(
    val content: String,
    val id: Int,
    val image: String,
    val title: String,
    val countViews: Int,
    val link: String
)
