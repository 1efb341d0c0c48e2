/*
 * Holds km, steps and calories with no date field.
 */
package pro.gardevan.walkingsiberia.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the next key on insert.
 */
@Entity(tableName = "total_table")
data class TotalEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val km: Double,
    val steps: Int,
    val calories: Int,
)
