/*
 * Drives the competitions and teams screens against the stub server, on a tall screen so that more
 * list rows lay out. Each test creates its own users and teams straight through the server's HTTP
 * API with Person and http, then signs in through AppTest. It opens screens through the bottom bar
 * and navigator, taps views, and waits with await, which pumps the main looper until a condition
 * holds. The lateinit main is set by openCompetition, so helpers that read main need a screen
 * opened first.
 */
package pro.gardevan.walkingsiberia.presentation.competitions

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pro.gardevan.walkingsiberia.AppTest
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.data.api.RemoteDataSource
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.main.MainActivity
import stubs.IdTokens

/** Issue 8: the competitions tab, a competition's teams, and team detail, creation and editing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CompetitionsAndTeamsTest : AppTest() {

    @Test
    fun currentAndCompletedCompetitionsAreSplitSortedAndOpenTheDetail() {
        signIn("+79993700001")
        val main = launchMain(true)
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.competitions
        await { main.destination == R.id.competitionsFragment }
        // main.screen is the navigation host's primary fragment, here the competitions screen with
        // its pager.
        val tabs = main.screen
        // Page 0 lists current competitions. Waiting for exactly two names keeps the order check
        // from seeing a partly loaded list.
        val current = await { tabs.page(0)?.rv(R.id.rv_current_competitions)?.takeIf { it.names().size == 2 } }
        assertEquals(listOf("Шаги Сибири", "Летний кубок"), current.names())

        // Switching without smooth scrolling lets page 1's fragment attach under tag f1.
        tabs.pager.setCurrentItem(1, false)
        // The row must be laid out, not only present in the adapter, because it is tapped next.
        val completed = await { tabs.page(1)?.rv(R.id.rv_completed_competitions)?.takeIf { it.row("Весенний марафон") != null } }
        assertEquals(listOf("Весенний марафон"), completed.names())
        completed.row("Весенний марафон")!!.tap()
        await { main.destination == R.id.competitionsDetailFragment }
        // On the competition detail screen, the first row of page 0 is the info card.
        val info = await { main.screen.page(0)?.rv(R.id.rv_competition_description)?.getChildAt(0) }
        assertEquals("Весенний марафон", info.text(R.id.tv_competition_name))
    }

    @Test
    fun competitionDetailShowsDescriptionTeamsAndIndividuals() {
        // An individual whose team name is one word, with no avatar, gets initials from that word.
        val solo = Person("+79993700003")
        // The profile goes to the server before any screen opens. It marks the user disabled and
        // leaves the last name empty.
        http(solo.token, "PUT", "profile/update", mapOf(
            "phone" to solo.phone, "email" to "", "birthDay" to "01.01.1990", "city" to "Томск",
            "isDisabled" to true, "firstName" to "Одиночка", "lastName" to "",
        ))
        val soloTeam = solo.team("Одиночка")
        // Joins the solo team to competition 2, where the individuals page below is expected to
        // list it.
        solo.attach(2, soloTeam)
        signIn("+79993700002")
        val detail = openCompetition(2)
        // Waits for three rows: the info card and the two partner rows checked below.
        val description = await { detail.page(0)?.rv(R.id.rv_competition_description)?.takeIf { it.childCount == 3 } }
        val info = description.getChildAt(0)
        assertEquals("Шаги Сибири", info.text(R.id.tv_competition_name))
        assertEquals("01.01-31.12", info.text(R.id.tv_date_range))
        assertEquals("Большое соревнование команд по всей Сибири.", info.text(R.id.tv_competition_description_text))
        // The expected team count is read from the server itself through a fresh sign-in, because
        // the solo team attached above changes it.
        assertEquals(Person("+79993700002").get("competition/2")["countTeams"].asString, info.text(R.id.tv_teams_number))
        assertEquals(listOf("Спорткомитет", "Городской парк"), (1..2).map { description.getChildAt(it).text(R.id.tv_partner_name) })

        // The info card's teams button must move the pager to page 1.
        info.findViewById<View>(R.id.btn_open_teams)!!.tap()
        assertEquals(1, detail.pager.currentItem)
        val teams = await { detail.page(1)?.rv(R.id.rv_teams)?.takeIf { "Томские тропы" in it.names() } }
        assertTrue("Сибирские ходоки" in teams.names())
        // A person listed as an individual must not appear among the teams. The individuals page
        // below likewise must not list a team.
        assertFalse("Павел Орлов" in teams.names())

        detail.pager.setCurrentItem(2, false)
        // Page 2 reuses the rv_teams id. The solo entry is matched against the laid-out rows' text
        // rather than the adapter names.
        val individuals = await { detail.page(2)?.rv(R.id.rv_teams)?.takeIf { "Павел Орлов" in it.names() && it.row("Одиночка") != null } }
        assertFalse("Томские тропы" in individuals.names())
        // Removes the solo team from the server after the checks.
        solo.post("team/delete", "teamId" to soloTeam)
    }

    @Test
    fun teamsAreSearchedAndPagedWithMyOwnTeam() {
        // Sixteen owners each create one team and join it to competition 3. Together with the
        // signed-in user's own team that makes 17, and the await below scrolls to the last row on
        // each pass until all 17 are listed.
        val owners = (1..16).map { Person("+799937003%02d".format(it)) }
        val teams = owners.mapIndexed { i, p -> p.team("Пагинация %02d".format(i + 1)).also { p.attach(3, it) } }
        val me = Person("+79993700300")
        val mine = me.team("Пагинация моя")
        me.attach(3, mine)
        // The finally block deletes every team created here even when an assertion fails.
        try {
            signIn(me.phone)
            val tab = teamsTab(openCompetition(3), "Пагинация")
            val rv = tab.rv(R.id.rv_teams)
            await { rv.scrollToPosition(rv.adapter!!.itemCount - 1); rv.names().size == 17 }
            assertTrue("Пагинация моя" in rv.names())
            // With the user's own team attached, the action button offers to leave the
            // competition.
            val button = tab.view<TextView>(R.id.btn_action_with_team)
            assertTrue(button.isVisible)
            assertEquals(main.getString(R.string.leave_competition_text), button.text.toString())

            // The full name narrows the search to one team, and await allows for the list
            // reloading after the text changes.
            tab.view<EditText>(R.id.et_search_text).setText("Пагинация 07")
            await { rv.names() == listOf("Пагинация 07") }
        } finally {
            (owners + me).zip(teams + mine).forEach { (p, t) -> p.post("team/delete", "teamId" to t) }
        }
    }

    @Test
    fun myTeamJoinsAndLeavesACompetition() {
        val me = Person("+79993700400")
        // The team is created but not attached, so the button first offers to take part.
        me.team("Команда участника")
        signIn(me.phone)
        val tab = teamsTab(openCompetition(3), "Команда участника")
        val rv = tab.rv(R.id.rv_teams)
        val button = tab.view<TextView>(R.id.btn_action_with_team)
        await { button.isVisible && button.text == main.getString(R.string.take_part_text) }

        // Checks an attach both on screen and on the server. The list, filtered to this team's
        // name, must hold exactly its laid-out row, and user-team's competitionIDs must include 3.
        fun attachShowsTheTeamsRow() {
            button.tap()
            await { button.text == main.getString(R.string.leave_competition_text) && rv.names() == listOf("Команда участника") && rv.row("Команда участника") != null }
            assertTrue(me.myTeamCompetitions().contains(3))
        }
        // Three rounds: each attach, also after a detach, shows the team's row.
        repeat(3) { round ->
            if (round > 0) {
                // Leaving asks for confirmation. After the positive button, the filtered list must
                // be empty and the server must no longer list competition 3.
                button.tap()
                awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                await { button.text == main.getString(R.string.take_part_text) && rv.names().isEmpty() }
                assertFalse(me.myTeamCompetitions().contains(3))
            }
            attachShowsTheTeamsRow()
        }
    }

    @Test
    fun teamDetailShowsMembersAndIsJoinedLeftAndDeleted() {
        // Giving a first name also sets the last name Тестов, which is why member names below end
        // with it.
        val owner = Person("+79993700500", "Владелец")
        val team = owner.team("Открытая команда")
        owner.attach(3, team)
        val joiner = Person("+79993700501", "Новичок")
        signIn(joiner.phone)
        // A var because the owner later reopens the team in a fresh MainActivity.
        var detail = openTeam(3, "Открытая команда")
        val members = detail.rv(R.id.rv_members)
        await { detail.text(R.id.tv_team_name) == "Открытая команда" && members.names() == listOf("Владелец Тестов") }
        val button = detail.view<TextView>(R.id.btn_action_with_team)
        assertEquals(main.getString(R.string.apply_to_team_text), button.text.toString())
        // A non-owner sees the apply action and no delete button.
        assertFalse(detail.view<View>(R.id.btn_delete_team).isVisible)

        button.tap()
        await { button.text == main.getString(R.string.leave_team_text) && members.names().size == 2 }
        // The server's userCount confirms the join, read with the owner's token.
        assertEquals(2, owner.get("team/view/$team")["userCount"].asInt)

        button.tap()
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { button.text == main.getString(R.string.apply_to_team_text) && members.names().size == 1 }
        assertEquals(1, owner.get("team/view/$team")["userCount"].asInt)

        // signIn switches the stored account, and openTeam launches a new MainActivity. The owner
        // must see the edit action and a visible delete button.
        signIn(owner.phone)
        detail = openTeam(3, "Открытая команда")
        val ownButton = detail.view<TextView>(R.id.btn_action_with_team)
        await { ownButton.text == main.getString(R.string.edit_text) && detail.view<View>(R.id.btn_delete_team).isVisible }
        detail.view<View>(R.id.btn_delete_team).tap()
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { main.destination == R.id.competitionsDetailFragment }
        // The deleted team's lookup must carry this message inside the reply's data object, which
        // is the part http returns.
        assertEquals("Команда не найдена", owner.get("team/view/$team")["message"].asString)
    }

    @Test
    fun newTeamIsCreatedAndFriendsAreAddedAndRemoved() {
        val friend = Person("+79993700601", "Друг")
        val me = Person("+79993700600", "Создатель")
        // The friendship is created through the API first, so the add-members list has someone to
        // offer.
        me.post("friends/add", "friendId" to friend.id)
        signIn(me.phone)
        // The create button sits on the competition's teams tab.
        teamsTab(openCompetition(3)).view<View>(R.id.fab_create_team).tap()
        await { main.destination == R.id.editTeamFragment }
        val create = main.screen
        assertEquals(main.getString(R.string.creating_team_text), create.text(R.id.tv_create_team))
        // The first row of the members list is the settings card holding the name field.
        val settings = await { create.rv(R.id.rv_team_members).getChildAt(0) }
        settings.findViewById<EditText>(R.id.et_name_text)!!.setText("Новая команда")
        create.view<View>(R.id.btn_done).tap()

        await { main.destination == R.id.addMembersFragment }
        val add = main.screen
        val friends = add.rv(R.id.rv_friends)
        // The search prefix matches the friend's first name.
        add.view<EditText>(R.id.et_search_text).setText("Др")
        val row = await { friends.row("Друг Тестов") }
        // user-team gives the team the creator now owns. Its id must equal the one the add-members
        // screen hands back to the screen that opened it.
        val team = me.get("user-team")
        assertEquals("Новая команда", team["name"].asString)
        assertEquals(team["id"].asInt, await { returnedTeamId() })
        row.findViewById<View>(R.id.btn_add)!!.tap()
        // Each add and each remove is confirmed both on the server and by which button the
        // friend's row shows.
        await { me.members(team["id"].asInt).contains(friend.id) && friends.row("Друг Тестов")!!.findViewById<View>(R.id.btn_remove_member)!!.isVisible }
        friends.row("Друг Тестов")!!.findViewById<View>(R.id.btn_remove_member)!!.tap()
        await { !me.members(team["id"].asInt).contains(friend.id) && friends.row("Друг Тестов")!!.findViewById<View>(R.id.btn_add)!!.isVisible }
        friends.row("Друг Тестов")!!.findViewById<View>(R.id.btn_add)!!.tap()
        await { me.members(team["id"].asInt).contains(friend.id) }

        // Going back must return to the edit screen. That screen now carries the editing title and
        // lists the creator, then the friend.
        add.view<View>(R.id.btn_back).tap()
        await { main.destination == R.id.editTeamFragment }
        val edit = main.screen
        await { edit.rv(R.id.rv_team_members).names() == listOf("Создатель Тестов", "Друг Тестов") }
        assertEquals(main.getString(R.string.editing_team_title_text), edit.text(R.id.tv_create_team))
    }

    @Test
    fun teamIsRenamedClosedAndLosesAMember() {
        val member = Person("+79993700701", "Участник")
        val me = Person("+79993700700", "Редактор")
        val team = me.team("Старое имя")
        // The owner adds the member through the API and attaches the team so it shows under
        // competition 3.
        me.post("team/add-user", "teamId" to team, "userId" to member.id)
        me.attach(3, team)
        try {
            signIn(me.phone)
            val detail = openTeam(3, "Старое имя")
            val button = detail.view<TextView>(R.id.btn_action_with_team)
            await { button.text == main.getString(R.string.edit_text) }
            button.tap()
            await { main.destination == R.id.editTeamFragment }
            val edit = main.screen
            val rv = edit.rv(R.id.rv_team_members)
            await { rv.names() == listOf("Редактор Тестов", "Участник Тестов") }
            // The editor's own card opens nothing.
            rv.row("Редактор Тестов")!!.tap()
            // Another second of looper time lets any navigation caused by the tap take place
            // before the destination is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(R.id.editTeamFragment, main.destination)
            // Position 0 is the settings card, fetched through its view holder because it has no
            // name to match.
            val settings = rv.findViewHolderForAdapterPosition(0)!!.itemView
            settings.findViewById<EditText>(R.id.et_name_text)!!.setText("Новое имя")
            // The toggle marks the team closed, which the server reports below as isClosed true.
            settings.findViewById<View>(R.id.btn_toggle_close)!!.tap()
            rv.row("Участник Тестов")!!.findViewById<View>(R.id.btn_remove_member)!!.tap()
            await { rv.names() == listOf("Редактор Тестов") }
            // Removing the member reaches the server at once, before Done is pressed.
            assertEquals(listOf(me.id), me.members(team))

            edit.view<View>(R.id.btn_done).tap()
            // Done must return to team detail showing the new name.
            await { main.destination == R.id.teamsDetailFragment && main.screen.text(R.id.tv_team_name) == "Новое имя" }
            val saved = me.get("team/view/$team")
            assertEquals("Новое имя", saved["name"].asString)
            assertTrue(saved["isClosed"].asBoolean)
        } finally {
            // Deletes the team whether or not the checks passed.
            me.post("team/delete", "teamId" to team)
        }
    }

    @Test
    fun serverErrorsAreShownAsTheirMessages() {
        val busy = Person("+79993700801", "Занятой")
        // busy owns a team of their own. Removing them from this new team later must give the
        // server's error message.
        busy.team("Чужая команда")
        val me = Person("+79993700800", "Ошибкин")
        me.post("friends/add", "friendId" to busy.id)
        signIn(me.phone)

        // An unknown competition.
        openCompetition(999, loaded = false)
        // loaded = false skips waiting for a pager that an unknown id never fills. The error
        // dialog's text is read and the dialog is dismissed.
        assertEquals("Соревнование не найдено", awaitMessage())

        // Joining a closed team.
        val detail = openTeam(2, "Томские тропы")
        val button = detail.view<TextView>(R.id.btn_action_with_team)
        await { button.text == main.getString(R.string.apply_to_team_text) }
        button.tap()
        assertEquals("Команда закрыта: добавить в неё может только капитан", awaitMessage())

        // Creating a team without a name, then removing a friend who is in another team.
        teamsTab(openCompetition(3)).view<View>(R.id.fab_create_team).tap()
        await { main.destination == R.id.editTeamFragment }
        // Done with an empty name must show the server's validation message and stay on the
        // screen.
        main.screen.view<View>(R.id.btn_done).tap()
        assertEquals("Укажите название команды", awaitMessage())
        main.screen.rv(R.id.rv_team_members).getChildAt(0).findViewById<EditText>(R.id.et_name_text)!!.setText("Команда Ошибкина")
        main.screen.view<View>(R.id.btn_done).tap()
        await { main.destination == R.id.addMembersFragment }
        val friends = main.screen.rv(R.id.rv_friends)
        // Waits until the new team's id has been handed back, so the remove below acts on that
        // team.
        await { returnedTeamId() }
        await { friends.row("Занятой Тестов") }.findViewById<View>(R.id.btn_remove_member)!!.tap()
        assertEquals("Пользователь не состоит в команде", awaitMessage())
    }

    // The screens, as a user reaches them

    private lateinit var main: MainActivity

    /**
     * Launches a fresh MainActivity as signed in, goes to the competitions tab, and then navigates
     * straight to the detail with the id in a bundle. Every call replaces main. With loaded true
     * it also waits for the pager adapter, which an unknown id never gets.
     */
    private fun openCompetition(id: Int, loaded: Boolean = true): Fragment {
        main = launchMain(true)
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.competitions
        await { main.destination == R.id.competitionsFragment }
        main.navigator.navigateTo(Screens.COMPETITIONS_DETAIL, bundleOf("competition_id" to id))
        await { main.destination == R.id.competitionsDetailFragment }
        val detail = main.screen
        if (loaded) await { detail.pager.adapter != null }
        return detail
    }

    /**
     * Switches to page 1 and waits until its fragment has a view. A non-null search is typed into
     * the search field before the caller reads the list.
     */
    private fun teamsTab(detail: Fragment, search: String? = null): Fragment {
        detail.pager.setCurrentItem(1, false)
        val tab = await { detail.page(1)?.takeIf { it.view != null } }
        search?.let { tab.view<EditText>(R.id.et_search_text).setText(it) }
        return tab
    }

    /**
     * Opens the competition, filters the teams by the exact name, waits for that row to be laid
     * out and taps it.
     */
    private fun openTeam(competitionId: Int, name: String): Fragment {
        val tab = teamsTab(openCompetition(competitionId), name)
        await { tab.rv(R.id.rv_teams).row(name) }.tap()
        await { main.destination == R.id.teamsDetailFragment }
        return main.screen
    }

    /**
     * The fragment the navigation host currently shows. The !! fails if no host or primary
     * fragment exists.
     */
    private val MainActivity.screen: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Screens use either view_pager or viewPager as the pager id, so both are tried, and the
     * second lookup fails if neither exists.
     */
    private val Fragment.pager: ViewPager2
        get() = requireView().findViewById<ViewPager2>(R.id.view_pager) ?: view<ViewPager2>(R.id.viewPager)

    /**
     * ViewPager2's fragment adapter tags each page f plus its item id, which here is the position.
     * A page without a view counts as absent.
     */
    private fun Fragment.page(position: Int): Fragment? =
        childFragmentManager.findFragmentByTag("f$position")?.takeIf { it.view != null }

    /**
     * The !! turns a missing id into an exception, which await treats as not yet.
     */
    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!

    private fun Fragment.rv(id: Int): RecyclerView = view(id)

    private fun Fragment.text(id: Int) = view<TextView>(id).text.toString()

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The names of the people, teams or competitions the list holds. */
    private fun RecyclerView.names(): List<String> {
        // Reads the adapter's data, not its rows, so off-screen items count too. A ConcatAdapter
        // must contain exactly one PagingDataAdapter, whose loaded snapshot is used. Other adapter
        // types give an empty list.
        val items = when (val a = adapter) {
            is ConcatAdapter -> a.adapters.filterIsInstance<PagingDataAdapter<*, *>>().single().snapshot().items
            is PagingDataAdapter<*, *> -> a.snapshot().items
            is ListAdapter<*, *> -> a.currentList
            else -> emptyList()
        }
        // Items of other types, and the null placeholders of unloaded pages, are dropped.
        return items.mapNotNull {
            when (it) {
                is TeamUi -> it.name
                is CompetitionUi -> it.name
                is UserUi -> "${it.firstName} ${it.lastName}"
                else -> null
            }
        }
    }

    /**
     * Only laid-out children are searched, so a row scrolled off screen is not found.
     */
    private fun RecyclerView.row(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.shows(text) }

    /**
     * Recursive: a view shows the text if it is a TextView with exactly that text or if any of its
     * descendants does.
     */
    private fun View.shows(text: String): Boolean = this is TextView && this.text.toString() == text ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    /** Clicks after the double-click guard's interval has passed. */
    private fun View.tap() {
        // Two seconds of looper time pass before the click. performClick returns false when no
        // listener is attached, and that fails the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(performClick())
    }

    /**
     * Takes the latest dialog Robolectric recorded, but only once it is an AlertDialog that is
     * still showing.
     */
    private fun awaitDialog(): AlertDialog =
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

    /** The shown dialog's message; the dialog is then closed. */
    private fun awaitMessage(): String = awaitDialog().let { dialog ->
        dialog.findViewById<TextView>(android.R.id.message)!!.text.toString().also { dialog.dismiss() }
    }

    /** The id that AddMembersFragment hands back to the screen that opened it. */
    private fun returnedTeamId() =
        main.navigator.navController.previousBackStackEntry?.savedStateHandle?.get<android.os.Bundle>("team_id")?.getInt("team_id")

    /** Runs the main looper, with its clock, until [get] gives a value, while server calls finish. */
    private fun <T : Any> await(get: () -> T?): T {
        // A 15-second wall-clock limit applies. Each pass advances the looper clock by 100 ms and
        // then sleeps 20 ms so that server replies on other threads can arrive.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // An exception counts as not yet, and so does a false result, so Boolean conditions
            // work as well as lookups that return null.
            runCatching(get).getOrNull()?.let { if ((it as Any) != false) return it }
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached")
            Thread.sleep(20)
        }
    }

    // Own users and teams, set up and read back through the server's API

    private inner class Person(val phone: String, firstName: String? = null) {
        /**
         * Both are set in init from the sign-in reply.
         */
        val token: String
        val id: Int

        init {
            // Signs in by posting a freshly issued ID token for the phone. Each construction signs
            // in again, including for a phone used before.
            val data = http(null, "POST", "auth/firebase", mapOf("token" to IdTokens.issue(phone)))
            token = data["access_token"].asString
            id = data["user"].asJsonObject["userId"].asInt
            // With a first name, the profile gets that name and the last name Тестов, so the
            // screens show it as the first name followed by Тестов.
            if (firstName != null) http(token, "PUT", "profile/update", mapOf(
                "phone" to phone, "email" to "", "birthDay" to "01.01.1990", "city" to "Томск",
                "isDisabled" to false, "firstName" to firstName, "lastName" to "Тестов",
            ))
        }

        fun get(path: String) = http(token, "GET", path)

        fun post(path: String, vararg fields: Pair<String, Any>) = http(token, "POST", path, mapOf(*fields))

        /**
         * The new team's id is read back from user-team, which relies on that endpoint returning
         * the team just created.
         */
        fun team(name: String): Int {
            post("team/create", "name" to name, "status" to 0)
            return get("user-team")["id"].asInt
        }

        fun attach(competitionId: Int, teamId: Int) = post("competition-team/join", "competitionId" to competitionId, "teamId" to teamId)

        /**
         * Ids of the competitions the user's team has joined, taken from the objects in
         * competitionIDs.
         */
        fun myTeamCompetitions() = get("user-team")["competitionIDs"].asJsonArray.map { it.asJsonObject["id"].asInt }

        /**
         * Reads one page of up to 50 members. whole is needed here because data is an array, which
         * http would otherwise replace with an empty object.
         */
        fun members(teamId: Int) = http(token, "GET", "team/$teamId/users?limit=50&page=1", whole = true)["data"]
            .asJsonArray.map { it.asJsonObject["userId"].asInt }
    }

    /** The reply's data object (or the whole reply). */
    private fun http(token: String?, method: String, path: String, body: Any? = null, whole: Boolean = false): JsonObject {
        // The address comes from the base URL property, with the path appended to it.
        val connection = URL(System.getProperty(RemoteDataSource.BASE_URL_PROPERTY) + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        // The body is serialised to JSON with Gson, so the maps the tests pass become JSON
        // objects.
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        // Status 400 and above is read from the error stream, so error replies are parsed like
        // successes and their messages can be checked.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        val reply = JsonParser.parseString(stream.reader().readText()).asJsonObject
        // Without whole, a missing or non-object data field gives an empty object, so a field read
        // afterwards returns null rather than making http throw.
        return if (whole) reply else reply["data"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }
}
