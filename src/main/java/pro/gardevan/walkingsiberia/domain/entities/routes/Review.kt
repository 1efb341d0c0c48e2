/*
 * A review's name and text strings, mirrored by ReviewUi's two fields.
 */
package pro.gardevan.walkingsiberia.domain.entities.routes

data class Review(
    val name: String,
    val text: String
)
