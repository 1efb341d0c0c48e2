package pro.gardevan.walkingsiberia.data.entities

/**
 * Only the about text, social links, height, weight and avatar may be null; every other field,
 * isFillProfile included, must be passed.
 */
data class UserEntity (
    val userId: Int,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val city: String,
    val age: Int,
    val dateOfBirth: String,
    val email: String,
    val category: Int,
    val isDisabled: Boolean,
    val aboutMe: String? = null,
    val telegramLink: String? = null,
    val instagramLink: String? = null,
    val vkontakteLink: String? = null,
    val odnoklassnikiLink: String? = null,
    val height: Float? = null,
    val weight: Float? = null,
    val isFillProfile: Boolean,
    val avatar: String? = null
)
