/*
 * year_table rows have the same shape as week rows; the default id of 0 has Room assign a new key
 * on insert.
 */
package pro.gardevan.walkingsiberia.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "year_table")
data class YearEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val date: String,
    val km: Double,
    val steps: Int,
    val calories: Int
)
