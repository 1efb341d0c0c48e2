/*
 * Maps one coach to a Room row; every field is non-null text except the integer id.
 */
package pro.gardevan.walkingsiberia.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id comes from the caller rather than from Room, so each inserted coach needs a distinct
 * value.
 */
@Entity(tableName = "coach_table")
data class CoachEntity(
    val description: String,
    @ColumnInfo(name = "first_name") val firstName: String,
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "last_name") val lastName: String,
    val phone: String,
    @ColumnInfo(name = "photo_image") val photoImage: String,
    @ColumnInfo(name = "place_of_training") val placeOfTraining: String,
    @ColumnInfo(name = "training_time") val trainingTime: String
)
