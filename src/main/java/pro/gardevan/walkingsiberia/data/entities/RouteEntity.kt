package pro.gardevan.walkingsiberia.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * routeId is supplied by the caller and never generated, so it must be unique.
 */
@Entity
data class RouteEntity(
    @PrimaryKey val routeId: Int,
    val description: String,
    val isLike: Boolean,
    val km: Double,
    val mapLink: String,
    val name: String,
    val photos: List<String>,
    val photoMap: String,
    val countLikes: Int
)
