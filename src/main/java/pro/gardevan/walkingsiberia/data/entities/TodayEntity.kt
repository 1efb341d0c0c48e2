/*
 * Holds one dated record of km, steps and calories.
 */
package pro.gardevan.walkingsiberia.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * date is kept as a String, and an id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "today_table")
data class TodayEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int,
)
