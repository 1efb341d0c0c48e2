/*
 * Drives the information tab of a signed-in MainActivity under Robolectric and checks what it
 * shows against the server, read through the API in `call`. Each test signs in its own phone
 * number and launches the activity. It then reaches the tab through the bottom navigation or
 * `openInformation`, which also picks a pager page. Every step waits with `waitUntil` for the
 * views it needs before it acts. Taps go through `tap`, which moves the main looper's clock
 * forward first. Started intents are taken from the activity's shadow, and server-side effects
 * such as view counts and sent questions are read back through `call`.
 */
package pro.gardevan.walkingsiberia.presentation.information

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pro.gardevan.walkingsiberia.AppTest
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.models.profile.ProfileRequest
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.main.MainActivity

/** The information tab: coaches by city, experts and questions, articles, videos, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class InformationTest : AppTest() {

    /**
     * Runs the suspend API call on the IO dispatcher and blocks the test thread until it returns.
     * This lets a test read or change server state between UI steps; the block runs with `api` as
     * its receiver.
     */
    private fun <T> call(block: suspend SiberiaApi.() -> T): T = runBlocking(Dispatchers.IO) { api.block() }

    private fun MainActivity.openTab(id: Int) {
        // Setting the selected item fires the navigation view's item listener, as a user's tap on
        // the tab would.
        findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = id
    }

    /** Signs in a fresh user and opens the information tab on the given page. */
    private fun openInformation(phone: String, page: Int): MainActivity {
        signIn(phone)
        val main = launchMain(authorized = true)
        main.openTab(R.id.information)
        // The pager exists only once the information fragment has inflated its view; calling
        // setCurrentItem earlier would hit the `!!` on a missing view.
        waitUntil { main.destination == R.id.informationFragment && main.findViewById<View>(R.id.viewPager) != null }
        // Without smooth scrolling the page changes at once, with no animation to wait for. The
        // tests use page 1 for experts, 2 for articles and 3 for videos.
        main.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(page, false)
        return main
    }

    private fun MainActivity.list(id: Int): RecyclerView {
        // Page fragments create their lists only after the pager shows them, so the list is
        // awaited before it is returned.
        waitUntil { findViewById<RecyclerView>(id) != null }
        return findViewById<RecyclerView>(id)!!
    }

    /**
     * For a ConcatAdapter, only the paging adapter's rows are counted, so the other adapters' rows
     * don't inflate the total. If the concat holds no paging adapter, the first adapter's count is
     * used. A list with no adapter counts as 0.
     */
    private fun RecyclerView.items(): Int = when (val a = adapter) {
        is ConcatAdapter -> a.adapters.filterIsInstance<PagingDataAdapter<*, *>>().firstOrNull()?.itemCount ?: a.adapters.first().itemCount
        else -> a?.itemCount ?: 0
    }

    /**
     * Only bound positions have a holder, so callers first wait for
     * findViewHolderForAdapterPosition to return non-null; otherwise the `!!` throws.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun <T : View> View.child(id: Int): T = findViewById(id)!!

    /** A tap once the click guard's interval has passed. */
    private fun View.tap() {
        // idleFor advances the main looper's clock by two seconds and runs every task that falls
        // due. A click made right after an earlier one is therefore not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        performClick()
    }

    /**
     * Returns null while the view is absent, so waitUntil conditions can compare it without
     * throwing.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    private fun waitForErrorDialog(message: String) {
        // Only the latest dialog is checked. It must be a showing AlertDialog whose message text
        // equals the expected one.
        waitUntil {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(android.R.id.message)?.text?.toString() == message
        }
        // Dismissing the dialog keeps a later waitForErrorDialog from matching this one.
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun coachesOfTheUsersCityThenOfAChosenCityAndTheCallButtonDials() {
        val phone = "+79994400001"
        signIn(phone)
        // The city is set on the server, so the coaches screen can start on it once the profile
        // screen has stored the user.
        call { updateProfile(ProfileRequest(phone = phone, birthDay = "01.01.1990", city = "Томск", email = "info@example.org",
            isDisabled = false, firstName = "Инна", lastName = "Тренерова")) }
        // The profile screen stores the user, and with it the city the coaches screen starts on.
        val main = launchMain(authorized = true)
        main.openTab(R.id.profile)
        // The name appearing shows the profile has loaded and the user has been stored.
        waitUntil { main.text(R.id.tv_user_name_and_age)?.startsWith("Инна Тренерова") == true }
        main.openTab(R.id.information)
        waitUntil { main.destination == R.id.informationFragment }

        val city = main.findViewById<AutoCompleteTextView>(R.id.et_choose_city_text)!!
        val coaches = main.list(R.id.rv_training)
        // Waits for three things together: the city field shows the stored city, exactly one coach
        // is listed, and that row is bound.
        waitUntil { city.text.toString() == "Томск" && coaches.items() == 1 && coaches.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Волков Сергей", coaches.row(0).child<TextView>(R.id.tv_coach_name).text.toString())

        // Passing false as the filter flag sets the text without filtering the dropdown. The list
        // still reloads for the new city.
        city.setText("Новосибирск", false)
        // The wait is on the row's name changing, not on the count, because both cities have one
        // coach and the count stays 1.
        waitUntil {
            coaches.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_coach_name)
                ?.text?.toString() == "Смирнова Ольга"
        }
        assertEquals(1, coaches.items())

        coaches.row(0).child<View>(R.id.btn_call_coach).tap()
        // nextStartedActivity removes the intent from the shadow's queue, so each intent is
        // checked once.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+79131110001", dial.data.toString())
    }

    @Test
    fun expertQuestionsAndAskingAQuestionShowsTheSentQuestion() {
        val main = openInformation("+79994400002", page = 1)
        val experts = main.list(R.id.rv_experts)
        // Two experts are expected, and row 0 must be bound before its name is read for comparison
        // on the detail screen.
        waitUntil { experts.items() == 2 && experts.findViewHolderForAdapterPosition(0) != null }
        val name = experts.row(0).child<TextView>(R.id.tv_expert_name).text.toString()

        experts.row(0).child<View>(R.id.cv_expert).tap()
        waitUntil { main.destination == R.id.expertsDetailFragment }
        // The empty-list placeholder shows that this expert's questions have loaded and there are
        // none yet.
        waitUntil { main.findViewById<View>(R.id.tv_empty_qna_list)!!.isVisible }
        assertEquals(name, main.text(R.id.tv_expert_name))

        main.findViewById<View>(R.id.btn_ask_question)!!.tap()
        waitUntil { main.destination == R.id.askQuestionFragment }
        // A blank question is sent as typed and refused; the same screen then sends a real one.
        main.findViewById<EditText>(R.id.et_question_text)!!.setText("   ")
        main.findViewById<View>(R.id.btn_send)!!.tap()
        waitForErrorDialog("Вопрос пуст")
        // After the refusal, both buttons are enabled again, so the screen is not stuck in its
        // sending state.
        assertTrue(main.findViewById<View>(R.id.btn_send)!!.isEnabled && main.findViewById<View>(R.id.btn_back)!!.isEnabled)
        main.findViewById<EditText>(R.id.et_question_text)!!.setText("Сколько воды брать на прогулку в 15 км?")
        main.findViewById<View>(R.id.btn_send)!!.tap()

        // A successful send returns to the expert's detail screen, where the question list now
        // holds the sent question.
        waitUntil { main.destination == R.id.expertsDetailFragment }
        val qna = main.list(R.id.rv_qna)
        waitUntil { qna.items() == 1 && qna.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Сколько воды брать на прогулку в 15 км?", qna.row(0).child<TextView>(R.id.tv_question).text.toString())
    }

    @Test
    fun articlesOpenCountTheViewOpenTheSourceAndRefreshShowsTheNewCount() {
        val main = openInformation("+79994400003", page = 2)
        // The view count is read before the article is opened, so the increment from opening it
        // can be measured. Row 0 is taken to be article 1.
        val views = call { getArticleById(1).body()!!.data.countViews }
        val articles = main.list(R.id.rv_articles)
        waitUntil { articles.items() == 3 && articles.findViewHolderForAdapterPosition(0) != null }
        val title = articles.row(0).child<TextView>(R.id.tv_article_title).text.toString()

        articles.row(0).child<View>(R.id.cv_article).tap()
        waitUntil { main.destination == R.id.articlesDetailFragment && main.text(R.id.tv_article_title) == title }
        // The view is counted asynchronously on the server, so the test polls until the count
        // reaches its earlier value plus one.
        waitUntil { call { getArticleById(1).body()!!.data.countViews } == views + 1 }

        val link = main.findViewById<TextView>(R.id.tv_article_source_link)!!
        assertEquals("https://example.org/articles/1", link.text.toString())
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        val open = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://example.org/articles/1", open.data.toString())

        main.findViewById<View>(R.id.btn_back)!!.tap()
        // Returning recreates the pager view, so it is awaited and page 2 is selected again.
        waitUntil { main.destination == R.id.informationFragment && main.findViewById<View>(R.id.viewPager) != null }
        main.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(2, false)
        // Pull to refresh: the list is fetched again and shows the views counted meanwhile.
        call { addArticleView(1) }
        // Walks up the parents from the list until it reaches the enclosing SwipeRefreshLayout.
        val refresh = generateSequence(main.list(R.id.rv_articles) as View) { it.parent as? View }
            .filterIsInstance<SwipeRefreshLayout>().first()
        // SwipeRefreshLayout has no public call that runs its refresh listener; setRefreshing does
        // not invoke it. The private listener is therefore read and called, as a pull gesture
        // would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The list is looked up again on each check because the refresh can rebuild it. The
        // expected text is the plural string formatted with the earlier count plus two.
        waitUntil {
            main.findViewById<RecyclerView>(R.id.rv_articles)?.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<TextView>(R.id.tv_number_of_views)?.text?.toString() ==
                context.resources.getQuantityString(R.plurals.number_of_views, views + 2, views + 2)
        }
    }

    @Test
    fun videoOpensInThePlayerWithTheServersFileCountsTheViewAndGoesFullScreen() {
        val main = openInformation("+79994400004", page = 3)
        val views = call { getVideoById(1).body()!!.data.countViews }
        val videos = main.list(R.id.rv_videos)
        waitUntil { videos.items() == 3 && videos.findViewHolderForAdapterPosition(0) != null }

        videos.row(0).child<View>(R.id.cv_article).tap()
        // The video is fetched after the tap so its title and file can be compared with the detail
        // screen and the player.
        val video = call { getVideoById(1).body()!!.data }
        waitUntil { main.destination == R.id.videosDetailFragment && main.text(R.id.tv_video_title) == video.title }
        waitUntil { call { getVideoById(1).body()!!.data.countViews } == views + 1 }
        val player = main.findViewById<PlayerView>(R.id.video_view)!!.player!!
        // The player's current media item must point at exactly the file URL the server returned.
        assertEquals(video.file, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(video.file.endsWith("media/video-1.mp4"))

        // The custom controller's full-screen button turns the screen to landscape and back.
        main.findViewById<View>(R.id.imageViewFullScreen)!!.tap()
        // The first tap requests sensor landscape and the second requests portrait again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.requestedOrientation)
        main.findViewById<View>(R.id.imageViewFullScreen)!!.tap()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
    }

    @Test
    fun serverErrorsAreShownAsTheirMessages() {
        val main = openInformation("+79994400005", page = 0)

        // Article id 9999 is not on the server, so the detail screen shows the server's error
        // message in a dialog.
        main.navigator.navigateTo(Screens.ARTICLE_DETAIL, android.os.Bundle().apply { putInt("article_id", 9999) })
        waitForErrorDialog("Статья не найдена")
        // Returning to the information screen first means the video check starts from the same
        // place.
        main.navigator.navigateUp()
        waitUntil { main.destination == R.id.informationFragment }

        main.navigator.navigateTo(Screens.VIDEO_DETAIL, android.os.Bundle().apply { putInt("video_id", 9999) })
        waitForErrorDialog("Видео не найдено")
    }
}
