package pro.gardevan.walkingsiberia.data.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a route also deletes its reviews; each review's routeId must name an existing route.
 */
@Entity(foreignKeys = [ForeignKey(entity = RouteEntity::class, parentColumns = ["routeId"], childColumns = ["routeId"], onDelete = ForeignKey.CASCADE)])
data class ReviewEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val text: String,
    val routeId: Int
)
