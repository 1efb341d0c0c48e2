package pro.gardevan.walkingsiberia.data.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills places where PlaceEntity.routeId equals routeId, and reviews by matching
 * ReviewEntity.routeId (both stored in route_id columns).
 */
data class RouteWithPlacesAndReviewsEntity(
    @Embedded val route: RouteEntity,
    @Relation(
        parentColumn = "route_id",
        entityColumn = "route_id"
    )
    val places: List<PlaceEntity>,
    @Relation(
        parentColumn = "route_id",
        entityColumn = "route_id",
    )
    val reviews: List<ReviewEntity>
    )
