/*
 * Stores distance, steps and calories for one date string in a Room row.
 */
package pro.gardevan.walkingsiberia.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When id is left at 0, Room assigns a new key on insert.
 */
@Entity(tableName = "month_table")
data class MonthEntity (
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int
)
