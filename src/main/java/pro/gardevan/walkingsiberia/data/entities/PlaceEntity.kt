/*
 * Maps a named place with a photo to a Room row linked to a route by id.
 */
package pro.gardevan.walkingsiberia.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * route_id has no declared foreign key, so Room does not check that the route exists.
 */
@Entity(tableName = "place_table")
data class PlaceEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val photo: String,
    @ColumnInfo(name = "route_id") val routeId: Int
)
