/*
 * Robolectric end-to-end tests that reach the statistics tabs, another user's charts and the
 * notifications inbox through MainActivity, using data put on the server through the api
 * beforehand. Each test first creates users, walks, friendships or notifications as the user
 * signIn last set up. It then calls start(), which launches the app, waits for the routes screen
 * and clicks its statistics or bell button. The waits go through settle(), which moves the main
 * looper on 100 ms per poll so debounces and delays can elapse. screen() finds the newest matching
 * fragment with a view anywhere in the fragment tree, and assertions read rows, chart models and
 * the server's own counts.
 */
package pro.gardevan.walkingsiberia.presentation.statistics

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.google.android.material.chip.Chip
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import pro.gardevan.walkingsiberia.AppTest
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.data.models.friends.AddFriendRequest
import pro.gardevan.walkingsiberia.data.models.profile.ProfileRequest
import pro.gardevan.walkingsiberia.data.repositories.walk.WalkRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.walk.WalkRepositoryImpl
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.walk.WalkParam
import pro.gardevan.walkingsiberia.domain.usecases.walk.SendWalkUseCase
import pro.gardevan.walkingsiberia.extensions.roundedWithAbbreviations
import pro.gardevan.walkingsiberia.presentation.ui.main.MainActivity
import pro.gardevan.walkingsiberia.presentation.ui.notifications.NotificationsFragment
import pro.gardevan.walkingsiberia.presentation.ui.profile.friend.FriendProfileFragment
import pro.gardevan.walkingsiberia.presentation.ui.routes.RoutesFragment
import pro.gardevan.walkingsiberia.presentation.ui.statistics.StatisticsFragment
import pro.gardevan.walkingsiberia.presentation.ui.statistics.friends.FriendsFragment
import pro.gardevan.walkingsiberia.presentation.ui.statistics.general.GeneralRatingFragment
import pro.gardevan.walkingsiberia.presentation.ui.statistics.my.MyStatisticsFragment
import pro.gardevan.walkingsiberia.presentation.ui.statistics.user.UserStatisticsFragment
import stubs.server.Admin

/** Statistics, ratings and notifications from the routes screen's statistics button and bell. */
// A tall screen lays out every row of the lists read here.
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class StatisticsTest : AppTest() {

    /**
     * Taken once per test instance, so walk dates and the expected period starts (week, month,
     * year) all come from the same day.
     */
    private val today = LocalDate.now()

    /** A new user signed in with a name and birthday (the category follows the age); returns the id. */
    private fun user(phone: String, first: String, last: String, birth: String = "01.01.1980") = signIn(phone).userId.also {
        // Blocks on the IO dispatcher until the server has the profile, so the name and age
        // category are stored before the app reads them. The birthday string uses the same
        // dd.MM.yyyy form as walk dates.
        runBlocking(Dispatchers.IO) {
            api.updateProfile(ProfileRequest(phone = phone, birthDay = birth, city = "Томск", email = "", isDisabled = false, firstName = first, lastName = last))
        }
    }

    /** Puts the signed-in user's walk through the app's walk use case. */
    private fun walk(date: LocalDate, steps: Int, km: Float, calories: Int) = runBlocking(Dispatchers.IO) {
        // Goes through the app's real use case, repository and remote data source over the same
        // api, so the walk is sent in the app's own request form. first() waits for the first
        // emitted result only.
        val result = SendWalkUseCase(WalkRepositoryImpl(WalkRemoteDataSourceImpl(api)))(
            WalkParam(calories, date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), km, steps)
        ).first()
        // Any emitted result other than Success fails the test here, before the UI is started.
        assertTrue(result is Result.Success)
    }

    /**
     * The request is sent as the currently signed-in user, so callers befriend only after signing
     * in the viewer; only the HTTP success is checked.
     */
    private fun befriend(id: Int) = runBlocking(Dispatchers.IO) { assertTrue(api.addFriend(AddFriendRequest(id)).isSuccessful) }

    /** Like waitUntil, but the main looper's clock moves on too (debounce, delays, frames). */
    private fun settle(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** Clicks once the safe-click interval has passed. */
    private fun click(view: View) {
        // Besides passing the safe-click interval, this runs any main-looper work due within those
        // 1600 ms before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        view.performClick()
    }

    /**
     * Depth-first: the fragment itself, then each child's subtree, so fragments nested in the
     * statistics screen (the pager's tabs) are found too.
     */
    private fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
    /** The shown fragment of that class, once it has its view. */
    private inline fun <reified F : Fragment> MainActivity.screen(): F {
        var found: F? = null
        // lastOrNull takes the most recently added match, which is the current screen when an
        // older instance of the same class is still on the back stack; fragments without a view
        // yet are skipped and the poll repeats.
        settle { found = supportFragmentManager.fragments.flatMap(::all).filterIsInstance<F>().lastOrNull { it.view != null }; found != null }
        return found!!
    }
    /**
     * The !! makes a missing view fail at once with an exception, not later as a null.
     */
    private fun <V : View> Fragment.v(id: Int): V = requireView().findViewById<V>(id)!!
    private fun <V : View> View.find(id: Int): V = findViewById<V>(id)!!

    /**
     * With a phone, signs in first; without one, the session left by the setup helpers stays and
     * the app opens as that user.
     */
    private fun start(phone: String? = null, to: Int = R.id.btn_statistic): MainActivity {
        phone?.let { signIn(it) }
        val main = launchMain(true)
        // The routes screen must be shown before its button can be looked up and clicked.
        settle { main.destination == R.id.routesFragment }
        click(main.screen<RoutesFragment>().v<View>(to))
        // Any button other than btn_statistic is expected to lead to the notifications screen.
        settle { main.destination == if (to == R.id.btn_statistic) R.id.statisticsFragment else R.id.notificationsFragment }
        return main
    }

    /**
     * Reads the first series' data as drawn; it throws while the chart has no model, so the first
     * wait in each test checks chartModel first.
     */
    private fun AAChartView.values() = (chartModel!!.series!![0] as AASeriesElement).data!!.toList()
    private fun Fragment.card() = v<TextView>(R.id.tv_steps).text.toString() to v<TextView>(R.id.tv_distance).text.toString()
    /**
     * Expected card texts: steps through the app's abbreviation rule and km with two decimals,
     * e.g. card(4321, 2.5) gives the abbreviated 4321 and the km string of "2.50" in the default
     * locale.
     */
    private fun card(steps: Int, km: Double) = steps.roundedWithAbbreviations() to context.getString(R.string.distance_with_km, String.format("%.2f", km))

    /**
     * Jumps without animation; the tests use 1 for the friends tab and 2 for the general rating.
     */
    private fun MainActivity.tab(position: Int) = screen<StatisticsFragment>().v<ViewPager2>(R.id.viewPager).setCurrentItem(position, false)
    /**
     * Only the rows laid out now are attached children, which is why the class asks for a tall
     * screen.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it)!! }
    /**
     * mapNotNull skips rows without a member name, such as the header holding the filter chips and
     * the found count.
     */
    private fun RecyclerView.names() = rows().mapNotNull { it.findViewById<TextView>(R.id.tv_member_name)?.text?.toString() }

    @Test
    fun myChartsShowTheWalksPutForEachPeriodAndMetric() {
        // The first day of this year; it serves both as a second walk date and as the start of the
        // year period.
        val first = today.withDayOfYear(1)
        user("+79997000101", "Ольга", "Шагова")
        walk(today, 4321, 2.5f, 150)
        // When today is the first day of the year, the second walk is skipped so each day keeps a
        // single walk.
        if (first != today) walk(first, 1000, 0.75f, 40)
        val main = start()
        val my = main.screen<MyStatisticsFragment>()
        val chart = my.v<AAChartView>(R.id.aa_chart_view)
        // The screen opens on the today period, so only today's 4321 steps are expected.
        settle { chart.chartModel != null && chart.values() == listOf(4321) }
        assertEquals(listOf(context.getString(R.string.today_text)), chart.chartModel!!.categories!!.toList())
        assertEquals(card(4321, 2.5), my.card())

        // Expected (date, steps) points from a period start, oldest first. If the week began after
        // the first day of the year, the week chip expects [4321] and the year chip [1000, 4321].
        fun within(from: LocalDate) = listOf(today to 4321, first to 1000).filter { it.first >= from }.distinct().sortedBy { it.first }
        for ((chip, from) in listOf(R.id.chip_week to today.with(DayOfWeek.MONDAY), R.id.chip_month to today.withDayOfMonth(1), R.id.chip_year to first)) {
            click(my.v<Chip>(chip))
            val steps = within(from).map { it.second }
            settle { chart.values() == steps }
            assertEquals(steps.size, chart.chartModel!!.categories!!.size)
            // Both walks give 2.5 + 0.75 = 3.25 km, but only the steps text of the card is
            // compared.
            assertEquals(card(steps.sum(), if (steps.size > 1) 3.25 else 2.5).first, my.card().first)
        }
        // The loop ended on the year chip, so the kilometre and calorie charts are expected over
        // the whole year.
        click(my.v<View>(R.id.btn_kilometers))
        settle { chart.values() == within(first).map { if (it.first == today) 2.5 else 0.75 } }
        assertEquals(context.getString(R.string.kilometers_text), (chart.chartModel!!.series!![0] as AASeriesElement).name)
        click(my.v<View>(R.id.btn_calories))
        settle { chart.values() == within(first).map { if (it.first == today) 150 else 40 } }
        // Going back to today keeps the calorie metric, so the single point is 150.
        click(my.v<Chip>(R.id.chip_today))
        settle { chart.values() == listOf(150) }
    }

    @Test
    fun friendsRatingFiltersByCategoryAndSearchAndOpensTheFriend() {
        // Born in 2015, she falls in the children category; the adult keeps the default 1980
        // birthday.
        val child = user("+79997000201", "Лиза", "Рейтингова", "05.05.2015")
        val adult = user("+79997000202", "Олег", "Рейтингов")
        // The viewer is signed in last, so both friend requests and the app session belong to this
        // user.
        user("+79997000203", "Я", "Сам")
        befriend(child)
        befriend(adult)
        val main = start()
        main.tab(1)
        // The pager creates the tab's fragment only after the switch, so the lookup is retried
        // until it succeeds.
        settle { runCatching { main.screen<FriendsFragment>() }.isSuccess }
        val friends = main.screen<FriendsFragment>()
        val list = friends.v<RecyclerView>(R.id.rv_friends)
        settle { list.names().toSet() == setOf("Лиза Рейтингова", "Олег Рейтингов") }
        // The count row sits inside the list and uses the plural form for 2.
        assertEquals(context.resources.getQuantityString(R.plurals.friends_found, 2, 2), list.find<TextView>(R.id.tv_teams_number).text.toString())

        click(list.find<Chip>(R.id.chip_children))
        settle { list.names() == listOf("Лиза Рейтингова") }
        // Toggling the same chip twice must bring back both friends.
        click(list.find<Chip>(R.id.chip_children)) // unchecked: every category again
        settle { list.names().size == 2 }
        // Lower-case input must still match "Олег", so the search ignores case; settle lets any
        // search debounce elapse.
        friends.v<TextView>(R.id.et_search_text).text = "олег"
        settle { list.names() == listOf("Олег Рейтингов") }

        // The click goes to the card inside the row that shows Олег, not to the row itself.
        click(list.rows().first { it.findViewById<TextView>(R.id.tv_member_name)?.text == "Олег Рейтингов" }.find<View>(R.id.cv_member))
        settle { main.destination == R.id.friendProfileFragment }
        // The friend profile gets the adult's id under the key friendId.
        assertEquals(adult, main.navigator.navController.currentBackStackEntry!!.arguments!!.getInt("friendId"))
    }

    @Test
    fun generalRatingListsUsersByFilterAndSearchUnderItsHeader() {
        // A 2014 birthday puts Петя among children; with 9000 steps he should rank above Вера's
        // 3000.
        user("+79997000301", "Петя", "Общерейтингов", "05.05.2014")
        walk(today, 9000, 6f, 300)
        user("+79997000302", "Вера", "Общерейтингова", "02.02.1970")
        walk(today, 3000, 2f, 100)
        val main = start()
        main.tab(2)
        settle { runCatching { main.screen<GeneralRatingFragment>() }.isSuccess }
        val rating = main.screen<GeneralRatingFragment>()
        val list = rating.v<RecyclerView>(R.id.rv_users)
        // Waits until rows beyond the header are loaded and the header with its chip group is
        // bound, before typing into the search.
        settle { list.adapter!!.itemCount > 3 && list.findViewById<View>(R.id.chip_group) != null }
        // Both surnames contain this lower-case text, so exactly these two users remain.
        rating.v<TextView>(R.id.et_search_text).text = "общерейтингов"
        settle { list.names() == listOf("Петя Общерейтингов", "Вера Общерейтингова") } // most steps today first
        assertEquals(context.resources.getQuantityString(R.plurals.friends_found, 2, 2), list.find<TextView>(R.id.tv_teams_number).text.toString())
        click(list.find<Chip>(R.id.chip_children))
        settle { list.names() == listOf("Петя Общерейтингов") }
        // The chip stays checked after the filtered list reloads.
        assertTrue(list.find<Chip>(R.id.chip_children).isChecked)
    }

    @Test
    fun anotherUsersChartsOpenFromTheFriendsProfileAndGoBack() {
        val friend = user("+79997000401", "Глеб", "Ходоков")
        walk(today, 7000, 5f, 250)
        // The viewer is created last, so the friendship and the app session are this user's.
        user("+79997000402", "Я", "Второй")
        befriend(friend)
        val main = start()
        main.tab(1)
        // Both the fragment and its list may be missing at first, so a failed lookup counts as not
        // ready.
        settle { runCatching { main.screen<FriendsFragment>().v<RecyclerView>(R.id.rv_friends).names() == listOf("Глеб Ходоков") }.getOrDefault(false) }
        click(main.screen<FriendsFragment>().v<RecyclerView>(R.id.rv_friends).find<View>(R.id.cv_member))
        settle { main.destination == R.id.friendProfileFragment }
        val profile = main.screen<FriendProfileFragment>()
        // The name is followed by the age, so only the start of the text is compared.
        settle { profile.v<TextView>(R.id.tv_user_name_and_age).text.startsWith("Глеб Ходоков") }
        click(profile.v<View>(R.id.btn_statistic))
        settle { main.destination == R.id.userStatisticsFragment }

        val charts = main.screen<UserStatisticsFragment>()
        val chart = charts.v<AAChartView>(R.id.aa_chart_view)
        // The charts open on the today period with steps, showing the friend's single walk.
        settle { chart.chartModel != null && chart.values() == listOf(7000) }
        assertEquals("Глеб Ходоков", charts.v<TextView>(R.id.tv_user_name).text.toString())
        assertEquals(card(7000, 5.0), charts.card())
        // The empty-statistics message must be hidden once the user has a walk.
        assertFalse(charts.v<View>(R.id.tv_empty_statistics).isVisible)
        click(charts.v<View>(R.id.btn_calories))
        settle { chart.values() == listOf(250) }
        // The week view keeps the calorie metric; today's walk is its only point, with one
        // category.
        click(charts.v<Chip>(R.id.chip_week))
        settle { chart.values() == listOf(250) && chart.chartModel!!.categories!!.size == 1 }
        click(charts.v<View>(R.id.btn_back))
        settle { main.destination == R.id.friendProfileFragment }
    }

    @Test
    fun notificationsInboxReadsHidesClearsAndOpensTargets() {
        val me = signIn("+79997000501").userId
        // These 12 are sent first, so the five typed notifications below are newer and listed
        // above them.
        repeat(12) { Admin.notify(me, "article", "Подборка $it", "Статьи недели", 1) }
        val sent = listOf("route" to 1, "article" to 2, "video" to 1, "friend" to 2, "reward" to 2)
        // Each type gets its own target id, so the argument check below tells the types apart.
        sent.forEach { (type, id) -> Admin.notify(me, type, "T-$type", "Сообщение", id) }
        val total = 12 + sent.size + 2 // and the two running competitions announced at sign-in
        val main = start(to = R.id.btn_notification)
        val inbox = main.screen<NotificationsFragment>()
        val list = inbox.v<RecyclerView>(R.id.rv_notifications)
        // The first page must be in before the unread count is compared.
        settle { list.adapter!!.itemCount >= 15 }
        // Newest first: the reward notification was sent last.
        assertEquals("T-reward", list.rows()[0].find<TextView>(R.id.tv_notification_title).text.toString())
        // Nothing has been read yet, so the server's unread count is every notification sent.
        val newBefore = runBlocking(Dispatchers.IO) { api.getNotificationsCount().body()!!.data }
        assertEquals(total, newBefore)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500)) // a shown row is read after two seconds
        // The unread count must fall once the shown rows have been on screen long enough.
        settle { runBlocking(Dispatchers.IO) { api.getNotificationsCount().body()!!.data } < newBefore }
        // The first row's unread indicator hides once it is read.
        settle { !list.rows()[0].find<View>(R.id.sv_indicator).isVisible }
        // Every notification is listed once the next page is in (the inbox's own rows, without load-state rows).
        val inboxRows = (list.adapter as ConcatAdapter).adapters.filterIsInstance<PagingDataAdapter<*, *>>().single()
        // Scrolls to the end on each poll to load further pages. It counts only the paging
        // adapter's rows, since the ConcatAdapter total includes load-state rows.
        settle { list.scrollToPosition(list.adapter!!.itemCount - 1); inboxRows.itemCount == total }

        // The screen each notification type opens.
        val targets = mapOf("route" to R.id.routesDetailFragment, "article" to R.id.articlesDetailFragment,
            "video" to R.id.videosDetailFragment, "friend" to R.id.friendProfileFragment, "reward" to R.id.competitionsDetailFragment)
        for ((type, destination) in targets) {
            val rv = main.screen<NotificationsFragment>().v<RecyclerView>(R.id.rv_notifications)
            // The typed notifications are the newest, so their rows sit near the top after
            // returning.
            rv.scrollToPosition(0)
            settle { rv.rows().any { it.findViewById<TextView>(R.id.tv_notification_title)?.text == "T-$type" } }
            click(rv.rows().first { it.findViewById<TextView>(R.id.tv_notification_title)?.text == "T-$type" }.find<View>(R.id.cv_notification))
            settle { main.destination == destination }
            val args = main.navigator.navController.currentBackStackEntry!!.arguments!!
            // Exactly one argument whose key ends in "Id" must carry the id sent for that type,
            // e.g. 2 for the article notification, not the 1 of the weekly digests.
            assertEquals(sent.toMap()[type], args.keySet().filter { it.endsWith("Id") }.map { args.getInt(it) }.single())
            // Returning to the inbox rebuilds its screen, so the list is looked up again on each
            // pass.
            main.navigator.navigateUp()
            settle { main.destination == R.id.notificationsFragment }
        }
        // Every row shown has been read, the last ones too, though the list was loaded again meanwhile.
        settle { runBlocking(Dispatchers.IO) { api.getNotificationsCount().body()!!.data } == 0 }

        // The inbox view was recreated after navigating back, so its list is fetched again.
        val rv = main.screen<NotificationsFragment>().v<RecyclerView>(R.id.rv_notifications)
        settle { rv.rows().any { it.findViewById<TextView>(R.id.tv_notification_title)?.text == "T-video" } }
        click(rv.rows().first { it.findViewById<TextView>(R.id.tv_notification_title)?.text == "T-video" }.find<View>(R.id.btn_hide))
        settle { rv.childCount > 0 && rv.rows().none { it.findViewById<TextView>(R.id.tv_notification_title)?.text == "T-video" } }
        // One page of 50 holds all of the total of 12 + 5 + 2 = 19, so the server's remaining
        // titles can be checked in full.
        val left = runBlocking(Dispatchers.IO) { api.getNotifications("", 50, 1).body()!!.data.map { it.title } }
        assertFalse("T-video" in left)
        // Hiding removes exactly one notification on the server: 19 become 18.
        assertEquals(total - 1, left.size)

        click(main.screen<NotificationsFragment>().v<View>(R.id.btn_clear_all))
        // Clearing must empty both the list and the server, and show the empty-list message.
        settle { rv.adapter!!.itemCount == 0 && main.screen<NotificationsFragment>().v<View>(R.id.tv_empty_notifications_list).isVisible }
        assertTrue(runBlocking(Dispatchers.IO) { api.getNotifications("", 50, 1).body()!!.data.isEmpty() })
    }

    @Test
    fun errorPathsEmptyChartUnknownUserAndARevokedSignIn() {
        // This user has no walks, giving the empty-chart case.
        val idle = user("+79997000601", "Тихон", "Сидячий")
        val main = start()
        // Opens the charts directly with the arguments the screen reads, without going through a
        // friend profile.
        main.navigator.navController.navigate(R.id.userStatisticsFragment, bundleOf("userId" to idle, "name" to "Тихон Сидячий"))
        settle { main.destination == R.id.userStatisticsFragment && main.screen<UserStatisticsFragment>().v<AAChartView>(R.id.aa_chart_view).chartModel != null }
        val empty = main.screen<UserStatisticsFragment>()
        assertTrue(empty.v<View>(R.id.tv_empty_statistics).isVisible)
        // No walks give a card of 0 steps and 0.00 km.
        assertEquals(card(0, 0.0), empty.card())
        click(empty.v<Chip>(R.id.chip_year))
        // A wider period stays empty and keeps the empty message.
        settle { empty.v<AAChartView>(R.id.aa_chart_view).values().isEmpty() }
        assertTrue(empty.v<View>(R.id.tv_empty_statistics).isVisible)

        // An id with no user on the server.
        main.navigator.navController.navigate(R.id.userStatisticsFragment, bundleOf("userId" to 999_999, "name" to "Никто"))
        // A new screen instance must replace the previous one, and its loading must have finished.
        settle { main.screen<UserStatisticsFragment>() !== empty && !main.screen<UserStatisticsFragment>().v<View>(R.id.progress_bar).isVisible }
        val unknown = main.screen<UserStatisticsFragment>()
        assertEquals(card(0, 0.0), unknown.card())
        // The chart stays visible for an unknown user, with a zero card.
        assertTrue(unknown.v<AAChartView>(R.id.aa_chart_view).isVisible)

        // The inbox's next page fails once the sign-in is revoked: the row shows the server's message.
        val me = signIn("+79997000602").userId
        // 20 notifications give more than the 15 rows awaited below, so scrolling further asks for
        // another page.
        repeat(20) { Admin.notify(me, "article", "Подборка $it", "Статьи недели", 1) }
        val inbox = start(to = R.id.btn_notification)
        val list = inbox.screen<NotificationsFragment>().v<RecyclerView>(R.id.rv_notifications)
        settle { list.adapter!!.itemCount >= 15 }
        // Replacing the stored token makes the next page request fail with the server's
        // authorization error.
        runBlocking(Dispatchers.IO) { datastore.putString("access_token", "revoked") }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Scrolls on each poll until the load-state footer with the error message appears.
        settle { list.scrollToPosition(list.adapter!!.itemCount - 1); list.findViewById<TextView>(R.id.error_msg)?.isVisible == true }
        assertEquals("Требуется авторизация", list.find<TextView>(R.id.error_msg).text.toString())
        // The failed page offers a retry button next to the message.
        assertTrue(list.find<View>(R.id.retry_button).isVisible)
    }
}
