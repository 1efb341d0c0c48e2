package pro.gardevan.walkingsiberia.data.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills places where PlaceEntity.placeRouteId equals routeId, and reviews by matching
 * ReviewEntity.routeId.
 */
data class RouteWithPlacesAndReviewsEntity(
    @Embedded val route: RouteEntity,
    @Relation(
        parentColumn = "routeId",
        entityColumn = "placeRouteId"
    )
    val places: List<PlaceEntity>,
    @Relation(
        parentColumn = "routeId",
        entityColumn = "routeId",
    )
    val reviews: List<ReviewEntity>
    )
