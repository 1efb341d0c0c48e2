/*
 * Exercises the DAOs of SiberiaDatabase under Robolectric with a plain Application. Each test
 * first deletes the tables it touches so that its reads see only its own rows. It then inserts
 * rows and reads them back through the queries' flows with first().
 */
package pro.gardevan.walkingsiberia.data

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pro.gardevan.walkingsiberia.data.db.SiberiaDatabase
import pro.gardevan.walkingsiberia.data.entities.PlaceEntity
import pro.gardevan.walkingsiberia.data.entities.ReviewEntity
import pro.gardevan.walkingsiberia.data.entities.RouteEntity
import pro.gardevan.walkingsiberia.data.entities.UserEntity

/** A fresh database opens, and the DAO queries the screens use run against it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {

    /**
     * Obtained from getDatabase on the Robolectric application, once per test instance.
     */
    private val database = SiberiaDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @Test
    fun routesComeBackWithTheirPlacesAndReviewsAndLikesCount() = runBlocking {
        val routes = database.routeDao()
        // Clearing all three tables keeps the single-route count and the review list at the end
        // exact.
        routes.deleteRoutes(); routes.deletePlaces(); routes.deleteReviews()
        routes.insertRoute(arrayOf(RouteEntity(5, "d", false, 3.5, "https://m/?q=1", "Park", listOf("p1", "p2"), "pm", 2)))
        routes.insertPlace(arrayOf(PlaceEntity(name = "Bridge", photo = "b", routeId = 5)))
        // The second review belongs to route 6, so it must not appear among route 5's reviews.
        routes.insertReview(arrayOf(ReviewEntity(name = "Anna", text = "Nice", routeId = 5), ReviewEntity(name = "Ivan", text = "Ok", routeId = 6)))

        // The inserted row has isLike false and a like count of 2. After these two calls the row
        // is expected to have isLike true and a count of 3.
        routes.updateLike(5)
        routes.updateCountLikes(5)

        val route = routes.getRouteById(5).first()
        assertTrue(route.route.isLike)
        assertEquals(3, route.route.countLikes)
        // photos is a list column, so this checks that the list survives being stored and read
        // back in order.
        assertEquals(listOf("p1", "p2"), route.route.photos)
        assertEquals(listOf("Bridge"), route.places.map { it.name })
        assertEquals(listOf("Anna"), route.reviews.map { it.name })
        // Only route 5 was inserted, so a size of 1 also shows that the earlier deletes emptied
        // the table.
        assertEquals(1, routes.getAllRoutes().first().size)
    }

    @Test
    fun theStoredUserGivesTheCity() = runBlocking {
        val users = database.userDao()
        // Deleting first leaves exactly one stored user, so the city and name queries can only
        // return this row.
        users.deleteUser()
        users.insertUser(UserEntity(1, "+79130000001", "Anna", "P", "Tomsk", 30, "01.01.1995", "a@e", 30, false, isFillProfile = true))
        assertEquals("Tomsk", users.getUserCity().first())
        assertEquals("Anna", users.getUser().first().firstName)
    }
}
