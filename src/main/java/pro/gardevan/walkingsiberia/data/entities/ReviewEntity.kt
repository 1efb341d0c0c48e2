package pro.gardevan.walkingsiberia.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Linked to its route only through route_id, with no foreign key, as the 14→15 migration creates
 * review_table; RoutesLocalDataSource deletes reviews together with routes.
 */
@Entity(tableName = "review_table")
data class ReviewEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val text: String,
    @ColumnInfo(name = "route_id") val routeId: Int
)
