/*
 * Maps one expert to a Room row keyed by a caller-supplied id.
 */
package pro.gardevan.walkingsiberia.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * phone and specialization are nullable and default to null, unlike the other text fields.
 */
@Entity(tableName = "experts_table")
data class ExpertEntity(
    val description: String,
    @ColumnInfo(name = "first_name") val firstName: String,
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "last_name") val lastName: String,
    val phone: String? = null,
    val photo: String,
    val specialization: String? = null
)
