/*
 * Tests drive MainActivity under Robolectric through the routes tab and compare what it shows with
 * the server's own answers, which are read directly over HTTP. The `token` field is state shared
 * by the helpers: newUser or signIn sets it, api sends it, and likeAsAnotherUser swaps it briefly
 * and then restores it. Screens are reached by selecting tabs or clicking, and are then polled
 * with await, which moves the main looper clock forward 100 ms per poll. ContactsStandIn serves a
 * fixed contact list from a content provider registered under the contacts authority.
 */
package pro.gardevan.walkingsiberia.presentation.routes

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pro.gardevan.walkingsiberia.AppTest
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.data.api.RemoteDataSource
import pro.gardevan.walkingsiberia.data.db.SiberiaDatabase
import pro.gardevan.walkingsiberia.extensions.roundedWithAbbreviations
import pro.gardevan.walkingsiberia.presentation.ui.main.MainActivity
import stubs.FitReadings
import stubs.IdTokens
import stubs.Messaging

/** The routes tab: its list, the route screens, and the routes screen's own parts. */
@RunWith(RobolectricTestRunner::class)
class RoutesTest : AppTest() {

    /**
     * Bearer token that api sends; it stays empty until a test signs in, so every api call after
     * newUser or signIn acts as that user.
     */
    private var token = ""

    private fun newUser(): String {
        // The number is built from a six-digit suffix 100000 + counter, and counter grows on each
        // call, so numbers are distinct within a run; with counter 42 the number is +79991100042.
        val phone = "+79991" + (100000 + counter++).toString()
        // The returned access token is only used for the test's own server reads; the app gets its
        // session through launchMain.
        token = signIn(phone).accessToken
        return phone
    }

    /** Reads the server's answer to [path] as the signed-in user. */
    private fun api(path: String): JsonElement? {
        // The base URL comes from the system property named by RemoteDataSource.BASE_URL_PROPERTY
        // and path is appended as is, for example "maps/1"; with no method set, the request is a
        // GET.
        val http = URL(System.getProperty(RemoteDataSource.BASE_URL_PROPERTY) + path).openConnection() as HttpURLConnection
        http.setRequestProperty("Authorization", "Bearer $token")
        // Only the "data" member of the answer is returned, so callers unwrap it further
        // themselves; a body that is not a JSON object fails here.
        return JsonParser.parseString(http.inputStream.bufferedReader().readText()).asJsonObject["data"]
    }

    /**
     * Read as the current token's user, so per-user fields such as isLike reflect that user.
     */
    private fun route(id: Int) = api("maps/$id")!!.asJsonObject

    /** Another user, signed in on the server alone (the app keeps its own session), likes the route. */
    private fun likeAsAnotherUser(routeId: Int) {
        // This signs in over the auth endpoint directly, so the app's stored session is never
        // touched.
        val http = URL(System.getProperty(RemoteDataSource.BASE_URL_PROPERTY) + "auth/firebase").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        // The second user's number uses the +79992 prefix and the same shared counter, so it never
        // equals a number from newUser in the same run.
        http.outputStream.use { it.write("{\"token\":\"${IdTokens.issue("+79992" + (100000 + counter++))}\"}".toByteArray()) }
        // The own token is kept so it can be put back after the like.
        val own = token
        token = JsonParser.parseString(http.inputStream.bufferedReader().readText()).asJsonObject["data"].asJsonObject["access_token"].asString
        // The like is sent through api, so it goes out as a GET under the other user's token set
        // on the line above.
        api("maps/$routeId/like")
        // Restoring the token makes later api reads act as the test's user again.
        token = own
    }

    /** Waits with the clock running, so layouts, frames and the app's click debounce move on. */
    private fun await(done: () -> Boolean) = waitUntil {
        // Advancing 100 ms before each check lets posted frames, timers and coroutines on the main
        // looper run between polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    private fun click(view: View) {
        // Idling 2 s first lets the app's click debounce interval pass; the assertion requires
        // that a click listener was attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(view.performClick())
    }

    /**
     * The !! makes a missing id fail the test at the lookup.
     */
    private fun <T : View> MainActivity.view(id: Int): T = findViewById(id)!!

    /**
     * Only rows attached as children are searched, so a row scrolled out of view gives null; the
     * match is by prefix of the text.
     */
    private fun RecyclerView.rowWith(textId: Int, text: String): View? =
        (0 until childCount).map { getChildAt(it) }.find { it.findViewById<TextView>(textId)?.text?.startsWith(text) == true }

    private fun MainActivity.openRoute(name: String) {
        val list = view<RecyclerView>(R.id.rv_routes)
        // The index in the server's list for cityId=0 is used as the adapter position, so the
        // app's list must have the same order.
        val position = api("maps?cityId=0")!!.asJsonArray.indexOfFirst { it.asJsonObject["name"].asString == name }
        // Waits until the adapter holds at least position + 1 items, so that the scroll target
        // exists.
        await { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        // The scroll takes effect only at the next layout, so the row is waited for before it is
        // clicked.
        await { list.rowWith(R.id.tv_route_name, name) != null }
        click(list.rowWith(R.id.tv_route_name, name)!!)
        // Both the destination and the bound title are checked, because the detail screen can show
        // before its data arrives.
        await { destination == R.id.routesDetailFragment && view<TextView>(R.id.tv_route_title).text == name }
    }

    /**
     * Gives null unless the latest dialog is still showing, so a dismissed earlier dialog never
     * matches.
     */
    private fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun routesOfTheUsersCityAndTheChosenCityAreShownCachedAndRefreshed() {
        token = signIn("+79130000001").accessToken // seed user from Новосибирск, read only
        // launchMain starts the app already signed in.
        val main = launchMain(authorized = true)
        // The profile tab stores the user (and the city) in the database; the routes tab reads it.
        main.view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.profile
        val users = SiberiaDatabase.getDatabase(context).userDao()
        // Waits for the first value of the city flow in the user DAO to be Новосибирск, which is
        // written once the profile tab has loaded.
        await { runBlocking { users.getUserCity().first() } == "Новосибирск" }
        main.view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.routes
        await { main.destination == R.id.routesFragment }

        // The cast gives access to the dropdown adapter read below.
        val city = main.view<TextView>(R.id.et_choose_city_text) as android.widget.AutoCompleteTextView
        val list = main.view<RecyclerView>(R.id.rv_routes)
        // The reopened screen loads the routes of the city it shows; another city is chosen once that load is in.
        await {
            // The dropdown check and the city change wait for all three conditions: the shown
            // city, a hidden spinner, and an item count equal to the server's list for cityId=1.
            city.text.toString() == "Новосибирск" && !main.view<View>(R.id.progress_bar).isVisible &&
                list.adapter?.itemCount == api("maps?cityId=1")!!.asJsonArray.size()
        }
        // The dropdown lists the all-routes entry first, then the two cities.
        assertEquals(listOf("Все маршруты", "Новосибирск", "Томск"), (0 until city.adapter.count).map { city.adapter.getItem(it) })

        // Setting the text alone, without a dropdown click, is expected to switch the list to the
        // routes of cityId=2.
        city.setText("Томск")
        val tomsk = api("maps?cityId=2")!!.asJsonArray.map { it.asJsonObject["name"].asString }
        await { list.adapter?.itemCount == tomsk.size && list.rowWith(R.id.tv_route_name, tomsk[0]) != null }
        // The route cache must then hold exactly the Томск routes in server order, so the earlier
        // city's routes were replaced, not appended to.
        val cached = runBlocking { SiberiaDatabase.getDatabase(context).routeDao().getAllRoutes().first() }
        assertEquals(tomsk, cached.map { it.route.name })

        // Someone likes the river route; pulling to refresh shows the new count.
        val likes = route(1)["countLikes"].asInt
        likeAsAnotherUser(1)
        // The refresh listener is taken from SwipeRefreshLayout's private mListener field by
        // reflection and called directly, instead of simulating a pull gesture.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(main.view<SwipeRefreshLayout>(R.id.swipeRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The list keeps the row it showed in view, so the river route above it is scrolled to.
        await {
            list.scrollToPosition(0)
            list.rowWith(R.id.tv_route_name, "Набережная Оби")
                ?.findViewById<TextView>(R.id.tv_number_of_likes)?.text == (likes + 1).toString()
        }
    }

    @Test
    fun routeDetailShowsTheRouteAndOpensItsMap() {
        // A fresh user keeps like and review state from other tests out of this one.
        newUser()
        val main = launchMain(authorized = true)
        val route = route(1)
        main.openRoute(route["name"].asString)

        // The pager holds one page per photo from the server.
        assertEquals(route["photos"].asJsonArray.size(), main.view<ViewPager2>(R.id.vp_route).adapter!!.itemCount)
        assertTrue(main.view<View>(R.id.indicator).isVisible)
        // The length is shown with two decimals and the km unit.
        assertEquals("4.50 км", main.view<TextView>(R.id.tv_route_length_km).text)
        assertEquals(route["description"].asString, main.view<TextView>(R.id.tv_description_text).text)
        assertEquals(route["places"].asJsonArray.size(), main.view<RecyclerView>(R.id.rv_interesting_places).adapter!!.itemCount)
        assertEquals(route["comments"].asJsonArray.size(), main.view<RecyclerView>(R.id.rv_reviews).adapter!!.itemCount)

        click(main.view(R.id.btn_open_map))
        // All started activities are drained, and the map is the last one with ACTION_VIEW.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        val map = started.last { it.action == Intent.ACTION_VIEW }
        // Only the query of mapLink after its first '?' is kept and joined to the app-scheme
        // prefix; a link ending in "?ll=1,2" yields the prefix followed by "ll=1,2".
        assertEquals("yandexmaps://maps.yandex.ru/?" + route["mapLink"].asString.substringAfter('?'), map.dataString)
    }

    @Test
    fun likeAndUnlikeChangeTheHeartAndTheCount() {
        // For a new user the route starts unliked, so the first click adds a like.
        newUser()
        val main = launchMain(authorized = true)
        main.openRoute(route(2)["name"].asString)
        val heart = main.view<ImageView>(R.id.iv_favorite)
        val count = main.view<TextView>(R.id.tv_route_rate_number)
        val before = route(2)["countLikes"].asInt
        // The screen's count must match the server before any click.
        assertEquals(before.toString(), count.text)

        click(heart)
        await { count.text == (before + 1).toString() }
        // createdFromResId identifies which drawable resource the heart now shows.
        assertEquals(R.drawable.ic_favorite_large, shadowOf(heart.drawable).createdFromResId)
        // The server state is checked too, read as this user.
        assertTrue(route(2)["isLike"].asBoolean)

        // The second click undoes the like and returns the count to its earlier value.
        click(heart)
        await { count.text == before.toString() }
        assertEquals(R.drawable.ic_unfavorite_large, shadowOf(heart.drawable).createdFromResId)
        assertFalse(route(2)["isLike"].asBoolean)
    }

    @Test
    fun writtenReviewReachesTheServerAndReadsInFull() {
        // The phone is the server's username for the review and also makes the text unique.
        val phone = newUser()
        val main = launchMain(authorized = true)
        val name = route(3)["name"].asString
        main.openRoute(name)
        click(main.view(R.id.btn_write_review))
        await { main.destination == R.id.writeReviewFragment }
        assertEquals(name, main.view<TextView>(R.id.tv_route_name).text.toString())

        // The repeated sentence leaves a trailing space, so the screen and the server are compared
        // with text.trim(); six repeats make the text long enough to need the read-more button.
        val text = "Отличный маршрут $phone. " + "Красивые виды на реку, удобные дорожки и много скамеек. ".repeat(6)
        main.view<TextView>(R.id.et_review_text).text = text
        click(main.view(R.id.btn_send))
        await { main.destination == R.id.routesDetailFragment }
        // The newest review is taken as the last entry of the route's comments.
        val comment = route(3)["comments"].asJsonArray.map { it.asJsonObject }.last()
        assertEquals(phone, comment["username"].asString)
        assertEquals(text.trim(), comment["text"].asString)

        // The row is bound by the screen's own adapter, as the list would show it.
        val reviews = main.view<RecyclerView>(R.id.rv_reviews)
        // The adapter is fetched again on each call rather than kept.
        @Suppress("UNCHECKED_CAST") val adapter = { reviews.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder> }
        // A holder for the last item is created and bound directly, so the row exists even when
        // the list has not laid it out on screen.
        fun lastRow(): View? = adapter().itemCount.takeIf { it > 0 }?.let { n ->
            adapter().createViewHolder(reviews, adapter().getItemViewType(n - 1)).also { adapter().bindViewHolder(it, n - 1) }.itemView
        }
        await { lastRow()?.findViewById<TextView>(R.id.tv_review_text)?.text?.startsWith("Отличный маршрут $phone") == true }
        click(lastRow()!!.findViewById<View>(R.id.btn_read_more)!!)
        await { main.destination == R.id.reviewDetailFragment }
        assertEquals(phone, main.view<TextView>(R.id.tv_username).text.toString())
        assertEquals(text.trim(), main.view<TextView>(R.id.tv_review_text).text.toString().trim())

        // Opening another route refreshes only that route's cached reviews; this route's stay.
        main.navigator.navigateUp()
        main.navigator.navigateUp()
        await { main.destination == R.id.routesFragment }
        main.openRoute(route(1)["name"].asString)
        // After route 1 loads, route 3's cached reviews still include the new one.
        val cached = runBlocking { SiberiaDatabase.getDatabase(context).routeDao().getRouteById(3).first() }
        assertTrue(cached.reviews.any { it.text == text.trim() })
    }

    @Test
    fun badgeStatisticsAndTodaysStepsOnTheRoutesScreen() {
        // Clearing the readings leaves only the walks added below.
        FitReadings.clear()
        val steps = 6543
        // One minute after local midnight, so the ten-minute walk falls inside today.
        val start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().plusSeconds(60)
        FitReadings.addSteps(start, start.plusSeconds(600), steps)
        FitReadings.addCalories(start, start.plusSeconds(600), 250.6f)
        // Two days ago has a walk; the days between have none.
        val twoDaysAgo = LocalDate.now().minusDays(2).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()
        FitReadings.addSteps(twoDaysAgo, twoDaysAgo.plusSeconds(600), 3210)
        FitReadings.addCalories(twoDaysAgo, twoDaysAgo.plusSeconds(600), 140.2f)
        newUser()
        val main = launchMain(authorized = true)

        val badge = main.view<TextView>(R.id.tv_bell_indicator)
        val unread = api("notification/count-new")!!.asInt
        // The bell badge must show the server's unread count.
        await { badge.isVisible && badge.text == unread.toString() }
        val card = main.view<View>(R.id.statistic_card)
        await { card.findViewById<TextView>(R.id.tv_steps)!!.text == steps.roundedWithAbbreviations() }
        // Distance is steps × 0.7 m / 1000; 6543 steps give 4.5801, formatted as "4.58 км" with
        // the default locale's separator.
        assertEquals(String.format("%.2f км", steps * 0.7f / 1000), card.findViewById<TextView>(R.id.tv_distance)!!.text)
        // The step count for today reaches the server's daily stats.
        await { (api("profile")!!.asJsonObject["dailyStats"] as JsonObject)["number"].asInt == steps }
        // Each day's calories go to that day's walk: 250 today, 140 two days ago.
        await { api("profile/walk-chart")!!.asJsonObject["total"].asJsonObject["calories"].asInt == 390 }
        assertEquals(250, (api("profile")!!.asJsonObject["dailyStats"] as JsonObject)["calories"].asInt)

        // The bell opens notifications; the statistics button and the card both open statistics,
        // and each is checked after returning to the routes screen.
        click(main.view(R.id.btn_notification))
        await { main.destination == R.id.notificationsFragment }
        main.navigator.navigateUp()
        await { main.destination == R.id.routesFragment }
        click(main.view(R.id.btn_statistic))
        await { main.destination == R.id.statisticsFragment }
        main.navigator.navigateUp()
        await { main.destination == R.id.routesFragment }
        click(main.view<View>(R.id.statistic_card))
        await { main.destination == R.id.statisticsFragment }
    }

    @Test
    fun contactsAreSyncedOnceThePermissionIsGranted() {
        val friend = newUser()
        // The friend's id is read while the token is still the friend's.
        val friendId = api("profile")!!.asJsonObject["userId"].asInt
        // drop(2) removes "+7" and leaves ten digits.
        val digits = friend.drop(2) // written as people write it: 8 (999) 123-45-67
        // The number is written in the 8 (XXX) XXX-XX-XX form; digits 9991100042 give "8 (999)
        // 110-00-42", so the app has to normalise it before matching.
        ContactsStandIn.contacts = listOf("Друг" to "8 (${digits.take(3)}) ${digits.substring(3, 6)}-${digits.substring(6, 8)}-${digits.drop(8)}")
        // Creating the provider under ContactsContract.AUTHORITY routes the app's contact queries
        // to ContactsStandIn.
        Robolectric.buildContentProvider(ContactsStandIn::class.java).create(ContactsContract.AUTHORITY)
        // Both permissions are granted before launch, so the sync can run at startup.
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACTIVITY_RECOGNITION)
        // A second user becomes the app's user, and the check below is made with that user's
        // token.
        newUser()
        launchMain(authorized = true)
        await { api("friends/view/$friendId")!!.asJsonObject["isFriend"].asBoolean }
    }

    @Test
    fun topicsAreSubscribedPerTheStoredFlags() {
        Messaging.topics.clear()
        // Existing comment holds; the first launch must subscribe all three topics and store each
        // flag as true.
        newUser() // fresh stored values: no flags yet
        launchMain(authorized = true)
        await { Messaging.topics == setOf("route", "info", "competition") }
        await { runBlocking { listOf("route", "info", "competition").all { datastore.getBoolean(it).first() == true } } }

        // With the flags already stored, a second launch subscribes nothing; a loaded list shows
        // that startup has run.
        Messaging.topics.clear()
        val main = launchMain(authorized = true)
        await { main.view<RecyclerView>(R.id.rv_routes).adapter?.itemCount ?: 0 > 0 }
        assertTrue(Messaging.topics.isEmpty())
    }

    @Test
    fun pushMessageOpensTheScreenOfItsTypeAndId() {
        newUser()
        // The user chose Новосибирск, so the cache holds its routes alone; route 3 is a Томск one.
        val before = launchMain(authorized = true)
        await { before.view<RecyclerView>(R.id.rv_routes).adapter?.itemCount ?: 0 > 0 && !before.view<View>(R.id.progress_bar).isVisible }
        // Choosing Новосибирск leaves only routes 1 and 2 in the cache.
        before.view<TextView>(R.id.et_choose_city_text).text = "Новосибирск"
        val routes = SiberiaDatabase.getDatabase(context).routeDao()
        await { runBlocking { routes.getAllRoutes().first() }.map { it.route.routeId } == listOf(1, 2) }
        // Push extras are strings; type "route" with id "3" opens that route's detail even though
        // it is not in the cache.
        val route = launchMain(authorized = true) { putExtra("type", "route"); putExtra("id", "3") }
        await { route.destination == R.id.routesDetailFragment && route.view<TextView>(R.id.tv_route_title).text == route(3)["name"].asString }
        // Type "competition" opens the competition detail instead.
        val competition = launchMain(authorized = true) { putExtra("type", "competition"); putExtra("id", "2") }
        await { competition.destination == R.id.competitionsDetailFragment }
    }

    @Test
    fun serverErrorsAreShownAsTheirMessages() {
        newUser()
        val main = launchMain(authorized = true)
        main.openRoute(route(3)["name"].asString)
        click(main.view(R.id.btn_write_review))
        await { main.destination == R.id.writeReviewFragment }
        // Whitespace only, which the server rejects.
        main.view<TextView>(R.id.et_review_text).text = "   "
        click(main.view(R.id.btn_send))
        // The dialog shows the server's message text as it is.
        await { dialogMessage() == "Отзыв пуст" }
        // After the error, the screen stays put and send is enabled again for a retry.
        assertEquals(R.id.writeReviewFragment, main.destination)
        assertTrue(main.view<View>(R.id.btn_send).isEnabled)
    }

    /** The device's contacts as the contacts provider serves them: names, and each contact's phone. */
    class ContactsStandIn : ContentProvider() {
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            if (uri.pathSegments.first() == "contacts") {
                MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    .apply { contacts.forEachIndexed { i, (name, _) -> addRow(arrayOf<Any>(i + 1, name, 1)) } }
            } else {
                // Any other URI gives the phone of the contact whose _ID is args[0]; ["1"] maps
                // back to index 0, the first pair.
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    .apply { addRow(arrayOf<Any>(contacts[args!![0].toInt() - 1].second)) }
            }

        /**
         * Returning true marks the provider as started.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * Writes are ignored: insert gives null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Held in the companion, so a test can set it before the provider is built and query
             * reads it later.
             */
            var contacts: List<Pair<String, String>> = emptyList()
        }
    }

    private companion object {
        /**
         * The starting point varies between runs because it comes from nanoTime mod 800000, so
         * suffixes stay within six digits.
         */
        var counter = (System.nanoTime() % 800000).toInt()
    }
}
