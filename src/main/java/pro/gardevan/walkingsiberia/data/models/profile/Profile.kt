/*
 * Groups profile fields as immutable, non-null values, keeping birthDate as a String alongside a
 * separate integer age.
 */
package pro.gardevan.walkingsiberia.data.models.profile

data class Profile(
    val aboutMe: String,
    val birthDate: String,
    val age: Int,
    val city: String,
    val firstName: String,
    val height: Float,
    val instagram: String,
    val lastName: String,
    val odnoklassniki: String,
    val telegram: String,
    val vkontakte: String,
    val weight: Float,
    val avatar: String,
)
