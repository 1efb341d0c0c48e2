/*
 * Room maps each user profile to one row of user_table, keyed by user_id, with camelCase
 * properties stored under snake_case column names where ColumnInfo renames them.
 */
package pro.gardevan.walkingsiberia.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_table")
data class UserEntity (
    @PrimaryKey @ColumnInfo(name = "user_id") val userId: Int,
    val phone: String,
    @ColumnInfo(name = "first_name") val firstName: String,
    @ColumnInfo(name = "last_name") val lastName: String,
    val city: String,
    val age: Int,
    @ColumnInfo(name = "date_of_birth") val dateOfBirth: String,
    val email: String,
    val category: Int,
    @ColumnInfo(name = "is_disabled") val isDisabled: Boolean,
    @ColumnInfo(name = "about_me") val aboutMe: String? = null,
    @ColumnInfo(name = "telegram_link") val telegramLink: String? = null,
    @ColumnInfo(name = "instagram_link") val instagramLink: String? = null,
    @ColumnInfo(name = "vkontakte_link") val vkontakteLink: String? = null,
    @ColumnInfo(name = "odnoklassniki_link") val odnoklassnikiLink: String? = null,
    val height: Float? = null,
    val weight: Float? = null,
    @ColumnInfo(name = "is_fill_profile") val isFillProfile: Boolean,
    val avatar: String? = null
)
