/*
 * Immutable profile record in which only four string fields are required and every other field
 * defaults to null.
 */
package pro.gardevan.walkingsiberia.domain.entities.profile

data class Profile(
    val aboutMe: String? = null,
    val dateOfBirth: String,
    val age: Int? = null,
    val city: String,
    val firstName: String,
    val height: Float? = null,
    val instagramLink: String? = null,
    val lastName: String,
    val odnoklassnikiLink: String? = null,
    val telegramLink: String? = null,
    val vkontakteLink: String? = null,
    val weight: Float? = null,
    val avatar: String? = null
)
