/*
 * Each row of route_table holds one route; places and reviews attach to it through their own
 * route_id columns.
 */
package pro.gardevan.walkingsiberia.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "route_table")
data class RouteEntity(
    @PrimaryKey @ColumnInfo(name = "route_id") val routeId: Int,
    val description: String,
    @ColumnInfo(name = "is_like") val isLike: Boolean,
    val km: Double,
    @ColumnInfo(name = "map_link") val mapLink: String,
    val name: String,
    val photos: List<String>,
    @ColumnInfo(name = "photo_map") val photoMap: String,
    @ColumnInfo(name = "count_likes") val countLikes: Int
)
