/*
 * Groups profile fields as an immutable value; phone, birthDay, city, email, isDisabled, firstName
 * and lastName must be given, while the rest default to null.
 */
package pro.gardevan.walkingsiberia.data.models.profile

data class ProfileRequest(
    val phone: String,
    val aboutMe: String? = null,
    val birthDay: String,
    val city: String,
    val email: String,
    val isDisabled: Boolean,
    val firstName: String,
    val height: Float? = null,
    val instagram: String? = null,
    val lastName: String,
    val odnoklassniki: String? = null,
    val telegram: String? = null,
    val vkontakte: String? = null,
    val weight: Float? = null,
)
