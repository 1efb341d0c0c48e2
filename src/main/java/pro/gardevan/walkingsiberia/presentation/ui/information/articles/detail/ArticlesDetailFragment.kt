/*
 * Shows one article picked by the navigation argument id. Once the view exists, it asks the view
 * model to load the article and to record a view of it, then collects three streams while the
 * fragment is at least STARTED. The article stream drives the progress bar and fills the text and
 * the rounded image. The view-count stream logs results and passes a new failure message back to
 * the view model. The event stream does the back navigation and shows dialogs; back-button clicks
 * also go through the view model and return as a navigation event.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles.detail

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import coil.request.CachePolicy
import coil.transform.RoundedCornersTransformation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentArticlesDetailBinding
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.articles.ArticleUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class ArticlesDetailFragment :
    Hilt_ArticlesDetailFragment(R.layout.fragment_articles_detail) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every onViewCreated, so when the view is rebuilt (for example after coming
        // back from the back stack) the article is fetched again and another view is recorded.
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a keyboard left open by the previous screen is closed each time
        // this screen becomes visible.
        hideKeyboardIfOpen()
    }

    @Inject
    lateinit var navigator: AppNavigator

    private val viewModel: ArticlesDetailViewModel by viewModels()
    private val viewBinding: FragmentArticlesDetailBinding by viewBinding(FragmentArticlesDetailBinding::bind)
    private val args: ArticlesDetailFragmentArgs by navArgs()

    // The view count error state whose dialog has already been shown, so a replay does not show it again.
    private var shownArticleViewError: Any? = null

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) requireActivity().hideKeyboard()
    }

    private fun setUpUi() {
        getArticle()
        addArticleView()
        setUpClicks()
        observeArticleData()
        subscribeToEvents()
    }

    private fun getArticle() {
        viewModel.getArticleById(args.articleId)
    }

    private fun addArticleView() {
        viewModel.addArticleView(args.articleId)
    }

    private fun setUpClicks() {
        with(viewBinding) {
            btnBack.setSafeOnClickListener { onButtonBackClicked() }
        }
    }

    private fun onButtonBackClicked() {
        viewModel.buttonBackClicked()
    }

    private fun observeArticleData() {
        viewModel.article.observeWithLifecycle(
            this@ArticlesDetailFragment,
            Lifecycle.State.STARTED
        ) { state ->
            with(viewBinding) {
                when (state) {
                    is State.LoadingState -> {
                        progressBar.visibility = View.VISIBLE
                    }
                    is State.DataState -> {
                        progressBar.visibility = View.GONE
                        // The data is asserted non-null, so a DataState that carries null throws
                        // instead of leaving the screen empty.
                        updateUi(state.data!!)
                    }
                    is State.ErrorState -> {
                        progressBar.visibility = View.GONE
                        // A load failure only hides the progress bar and is logged; no dialog is
                        // shown, so the content views stay as they were.
                        Log.d("PhoneNumberFragment", "observeArticleData: ${state.errorMessage}")
                    }
                    is State.DefaultState -> Unit
                }
            }
        }

        viewModel.articleView.observeWithLifecycle(
            this@ArticlesDetailFragment,
            Lifecycle.State.STARTED
        ) { state ->
            when (state) {
                is State.LoadingState -> Unit
                is State.DataState -> {
                    Log.d(TAG, "observeArticleData: Article view has been added")
                }
                is State.ErrorState -> {
                    // This is an identity check. The same ErrorState object delivered again, for
                    // example when collection resumes after the fragment is restarted, is skipped.
                    // A new error object is shown even if its message is the same. The field lives
                    // only as long as this fragment instance.
                    if (state !== shownArticleViewError) {
                        shownArticleViewError = state
                        showErrorDialog(state.errorMessage)
                    }
                    Log.d(TAG, "observeArticleData: ${state.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    private fun updateUi(data: ArticleUi) {
        with(viewBinding) {
            // It is made visible first and set again from the link below, so the final visibility
            // depends only on the loaded data.
            tvArticleSourceTitle.isVisible = true

            // Read in pixels from the dimension resource and used as the corner radius for every
            // corner of the loaded image.
            val radius =
                requireContext().resources.getDimension(R.dimen.article_image_large_corner_radius)
            ivArticleImage.scaleType = ImageView.ScaleType.CENTER_CROP
            ivArticleImage.load(data.image) {
                memoryCachePolicy(CachePolicy.ENABLED)
                crossfade(true)
                // The later call with a duration keeps the crossfade on and sets it to 750 ms.
                crossfade(750)
                transformations(RoundedCornersTransformation(radius))
            }

            tvArticleTitle.text = data.title
            tvArticleContent.text = data.content
            tvArticleSourceLink.text = data.link
            // The source header shows only when there is a link; for an empty link such as "", it
            // is hidden.
            tvArticleSourceTitle.isVisible = data.link.isNotEmpty()
        }
    }

    private fun showErrorDialog(message: String) {
        viewModel.showErrorDialog(message)
    }

    private fun subscribeToEvents() {
        viewModel.eventsFlow.observeWithLifecycle(
            this@ArticlesDetailFragment,
            Lifecycle.State.STARTED
        ) { event ->
            when (event) {
                is ArticlesDetailViewModel.Event.NavigateToPreviousScreen -> {
                    navigateBack()
                }
                is ArticlesDetailViewModel.Event.ShowErrorDialog -> {
                    // Dialogs appear only when this event arrives. The view-count error path above
                    // shows nothing itself and relies on the view model to send this event.
                    Utils.showErrorDialog(requireContext(), event.text)
                }
            }
        }
    }

    private fun navigateBack() {
        // The navigator is injected by Hilt before this fragment can handle events, so the
        // lateinit field is set by the time this runs.
        navigator.navigateUp()
    }

    companion object {
        private const val TAG = "ArticlesDetailFragment"
    }
}
