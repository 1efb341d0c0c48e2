/*
 * One week_table row holds a date string with km, steps and calories; leaving id at 0 lets Room
 * generate the key on insert.
 */
package pro.gardevan.walkingsiberia.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "week_table")
data class WeekEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int
)
