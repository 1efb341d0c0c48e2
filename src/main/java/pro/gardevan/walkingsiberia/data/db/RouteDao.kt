/*
 * Room access to the route cache spread over route_table, place_table and review_table. Reads
 * return RouteWithPlacesAndReviewsEntity, so each route row comes back with its places and
 * reviews, and the Flow re-emits when any of those tables change. Writes come as REPLACE inserts
 * for full refreshes, targeted UPDATE queries for likes, and per-route deletes so one route's
 * places and reviews can be swapped without touching the others.
 */
package pro.gardevan.walkingsiberia.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.data.entities.PlaceEntity
import pro.gardevan.walkingsiberia.data.entities.ReviewEntity
import pro.gardevan.walkingsiberia.data.entities.RouteEntity
import pro.gardevan.walkingsiberia.data.entities.RouteWithPlacesAndReviewsEntity

@Dao
interface RouteDao {
    @Query("SELECT * FROM route_table")
    fun getAllRoutes(): Flow<List<RouteWithPlacesAndReviewsEntity>>

    @Query("SELECT * FROM route_table WHERE route_id = :routeId")
    fun getRouteById(routeId: Int): Flow<RouteWithPlacesAndReviewsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRoute(routes: Array<RouteEntity>)

    /** Writes a route's places whether or not the route is cached yet. */
    @Upsert
    suspend fun updatePlace(places: Array<PlaceEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateReview(reviews: Array<ReviewEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlace(places: Array<PlaceEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReview(reviews: Array<ReviewEntity>)

    /**
     * Sets the flag to 1 rather than toggling it, so a second call leaves the route liked; an
     * unknown id changes no row.
     */
    @Query("UPDATE route_table SET is_like = 1 WHERE route_id = :id")
    suspend fun updateLike(id: Int)

    /**
     * Adds one to the stored count, so 12 becomes 13; each repeated call for the same route adds
     * one more.
     */
    @Query("UPDATE route_table SET count_likes = count_likes + 1 WHERE route_id = :id")
    suspend fun updateCountLikes(id: Int)

    @Query("DELETE FROM route_table")
    suspend fun deleteRoutes()

    @Query("DELETE FROM place_table")
    suspend fun deletePlaces()

    /**
     * This overload is limited to one route, so its places can be cleared before its fresh list is
     * inserted.
     */
    @Query("DELETE FROM place_table WHERE route_id = :routeId")
    suspend fun deletePlaces(routeId: Int)

    @Query("DELETE FROM review_table")
    suspend fun deleteReviews()

    @Query("DELETE FROM review_table WHERE route_id = :routeId")
    suspend fun deleteReviews(routeId: Int)

    /** Writes the route whether or not it is cached yet: a route opened from a push or another city. */
    @Upsert
    suspend fun updateRoute(route: RouteEntity)
}
