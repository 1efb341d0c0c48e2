/*
 * Immutable article record holding id, title, content, image, link and view count.
 */
package pro.gardevan.walkingsiberia.presentation.entities.articles

data class ArticleUi(
    val content: String,
    val id: Int,
    val image: String,
    val title: String,
    val countViews: Int,
    val link: String
)
