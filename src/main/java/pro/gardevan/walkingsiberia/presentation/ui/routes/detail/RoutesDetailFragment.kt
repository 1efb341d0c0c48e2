/*
 * Shows one route's details. It asks RoutesDetailViewModel to load the route whose id comes from
 * the navigation arguments, then renders each State it emits into the title, distance, likes, map
 * image, photo pager and two lists. Taps on back, favorite, write-review and review items go to
 * the view model, which answers through eventsFlow; subscribeToEvents turns those events into
 * navigation or error dialogs. The map button builds an app deep link from the stored route link
 * and falls back to the browser. updateUi rebuilds the section layout on each emission from copies
 * of the XML layout parameters taken in setUpUi.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.detail

import androidx.fragment.app.Fragment
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentRoutesDetailBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.routes.ReviewUi
import pro.gardevan.walkingsiberia.presentation.entities.routes.RouteUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.routes.adapters.ImageViewPagerAdapter
import pro.gardevan.walkingsiberia.presentation.ui.routes.adapters.InterestingPlacesAdapter
import pro.gardevan.walkingsiberia.presentation.ui.routes.adapters.ReviewsAdapter
import pro.gardevan.walkingsiberia.presentation.ui.routes.adapters.ReviewsItemOnClickListener
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class RoutesDetailFragment :
    Hilt_RoutesDetailFragment(R.layout.fragment_routes_detail) {

    //region Properties
    private val viewModel: RoutesDetailViewModel by viewModels()
    /**
     * The routeId read here is used both for loading and for toggling the like, so both always act
     * on the same route.
     */
    private val args: RoutesDetailFragmentArgs by navArgs()
    private val viewBinding: FragmentRoutesDetailBinding by viewBinding(FragmentRoutesDetailBinding::bind)

    /**
     * Filled in by Hilt before onViewCreated runs, so setUpUi can use this and both adapters.
     */
    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var interestingPlacesAdapter: InterestingPlacesAdapter

    /**
     * The injected adapters are fragment fields that outlive each view, so onDestroyView detaches
     * them from the RecyclerViews.
     */
    @Inject
    lateinit var reviewsAdapter: ReviewsAdapter

    /**
     * This default web link is used if the map button is tapped before any route data has set
     * mapUri.
     */
    private var mapUri: String = "https://yandex.ru/"

    /**
     * These stay null until setUpUi copies the XML params. While they are null, updateUi skips the
     * restore step.
     */
    private var tvReviewsXmlParams: ConstraintLayout.LayoutParams? = null
    private var btnWriteReviewXmlParams: ConstraintLayout.LayoutParams? = null

    companion object {
        private const val TAG = "RoutesDetailFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapters breaks the link between the retained adapters and the destroyed
        // RecyclerViews. A new view gets fresh adapters and decorations in setUpRecyclerView, so
        // decorations do not pile up.
        viewBinding.rvInterestingPlaces.adapter = null
        viewBinding.rvReviews.adapter = null
    }
    //endregion

    private fun hideKeyboardIfOpen() {
        // Runs on every onStart, including when the user comes back from another screen, not only
        // on first display.
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpUi() {
        getRouteById()
        setUpClicks()
        setUpAdapter()
        setUpRecyclerView()
        subscribeToEvents()
        observeRouteData()
        // The params are copied rather than referenced because updateLayoutParams changes the
        // view's current params object. A stored reference would pick up the changes, and the
        // restore in updateUi would then bring back the altered anchors.
        tvReviewsXmlParams = ConstraintLayout.LayoutParams(viewBinding.tvReviews.layoutParams as ConstraintLayout.LayoutParams)
        btnWriteReviewXmlParams =
            ConstraintLayout.LayoutParams(viewBinding.btnWriteReview.layoutParams as ConstraintLayout.LayoutParams)
    }

    // region Navigation
    private fun getRouteById() {
        val routeId = args.routeId
        viewModel.getRouteById(routeId)
    }

    private fun setUpClicks() {
        with(viewBinding) {
            btnBack.setSafeOnClickListener {
                onBackButtonClicked()
            }
            // Both favorite icons share one handler, so tapping either toggles the same like.
            ivFavorite.setSafeOnClickListener {
                onFavoriteClicked()
            }
            ivFavoriteMarker.setSafeOnClickListener {
                onFavoriteClicked()
            }
            btnOpenMap.setSafeOnClickListener {
                openMapLink()
            }
            btnWriteReview.setSafeOnClickListener {
                onWriteReviewButtonClicked()
            }
        }
    }

    // Opens the route in the Yandex Maps app; falls back to the web link if no app handles it.
    private fun openMapLink() {
        try {
            // dropWhile keeps the link from its first '?' onward. A link ending in "?ll=1,2&z=10"
            // opens the app scheme prefix followed by "?ll=1,2&z=10". A link with no '?' leaves an
            // empty suffix, so only the prefix is opened.
            val shortMapUri = "yandexmaps://maps.yandex.ru/" + mapUri.dropWhile { it != '?' }
            Log.d(TAG, "openMapLink: $shortMapUri")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(shortMapUri))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // From API 30, REQUIRE_NON_BROWSER makes startActivity throw ActivityNotFoundException
            // when only a browser could handle the link, and REQUIRE_DEFAULT makes it throw
            // instead of showing a chooser. Either case drops into the web fallback below. Earlier
            // versions throw only when nothing handles the scheme.
            intent.flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER or
                    Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT
            } else {
                Intent.FLAG_ACTIVITY_NEW_TASK
            }

            startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            // The full stored link is opened here, not the shortened deep link.
            browserIntent.data = Uri.parse(mapUri)
            startActivity(browserIntent)
        }
    }

    private fun onBackButtonClicked() {
        viewModel.backButtonClicked()
    }

    private fun onFavoriteClicked() {
        val routeId = args.routeId
        viewModel.toggleLike(routeId)
    }

    private fun onWriteReviewButtonClicked() {
        viewModel.writeReviewButtonClicked()
    }
    //endregion

    //region Adapter
    private fun setUpAdapter() {
        // Review taps reach the view model through onListItemClicked and come back as a
        // NavigateToReviewDetailScreen event.
        reviewsAdapter.setOnClickListener(
            ReviewsItemOnClickListener { review ->
                onListItemClicked(review)
            },
        )
    }

    private fun onListItemClicked(review: ReviewUi) {
        viewModel.listItemClicked(review)
    }

    private fun setUpRecyclerView() {
        val smallSpacingPx = resources.getDimensionPixelSize(R.dimen.spacing_small_8)
        val normalSpacingPx = resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
        with(viewBinding) {
            rvInterestingPlaces.apply {
                adapter = interestingPlacesAdapter
                addItemDecoration(
                    SpacingItemDecorator(smallSpacingPx, smallSpacingPx, smallSpacingPx * 2, orientation = 0),
                )
            }
            rvReviews.apply {
                adapter = reviewsAdapter
                // Both lists get decorations once per view, because setUpRecyclerView runs only
                // from onViewCreated.
                addItemDecoration(SpacingItemDecorator(normalSpacingPx, normalSpacingPx, orientation = 0))
            }
        }
    }

    private fun setUpViewPager(imageUrlList: List<String>) {
        // A new adapter is built on each updateUi call. Resetting currentItem to 0 therefore
        // returns to the first photo after every data emission. The indicator is attached after
        // the adapter is set, so it sees the new page count.
        val adapter = ImageViewPagerAdapter(imageUrlList)
        viewBinding.apply {
            vpRoute.adapter = adapter
            vpRoute.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vpRoute.currentItem = 0
            indicator.attachToPager(vpRoute)
        }
    }
    //endregion

    private fun navigateBack() {
        navigator.navigateUp()
    }

    //region Observe
    private fun observeRouteData() {
        // Loading only shows the spinner. Data with a null payload only hides it.
        viewModel.routeById.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> {
                    viewBinding.progressBar.visibility = View.VISIBLE
                }
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    state.data?.let {
                        updateUi(it)
                    }
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    // On error, data carried with the error is still shown and the dialog is
                    // skipped. The dialog appears only when no data is available. The message is
                    // logged in both cases.
                    state.data?.let {
                        updateUi(it)
                    } ?: run {
                        showErrorDialog(state.errorMessage)
                    }
                    Log.d(TAG, "observeRouteData: ${state.errorMessage}")
                }
                else -> Unit
            }
        }

        // A successful toggle is only logged here, and loading states are ignored. Only failures
        // reach the user, through the error dialog.
        viewModel.toggleLike.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.DataState -> {
                    Log.d(TAG, "observeLikeData: Success")
                }
                is State.ErrorState -> {
                    showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeLikeData: ${state.errorMessage}")
                }
                else -> Unit
            }
        }
    }

    @Suppress("MagicNumber")
    private fun updateUi(data: RouteUi) {
        with(viewBinding) {
            val imageCornerRadius = requireContext().resources.getDimension(R.dimen.route_image_large_corner_radius)

            tvRouteTitle.text = data.name
            setFavoriteImage(data.isLike)
            // Locale.ENGLISH fixes the decimal separator. 3.456 km becomes "3.46" whatever the
            // device locale.
            tvRouteLengthKm.text = getString(R.string.distance_with_km, String.format(Locale.ENGLISH, "%.2f", data.km))
            tvRouteRateNumber.text = data.countLikes.toString()
            ivMap.loadRoundedCornersImage(data.photoMap, imageCornerRadius)
            tvDescriptionText.text = data.description
            // The latest route link is stored for openMapLink. Until then the default remains.
            mapUri = data.mapLink

            // The layout is first restored as defined in XML; when both lists are non-empty, no
            // branch runs and it stays so. Each branch hides the empty sections and re-anchors the
            // next visible view so no gap is left.
            tvInterestingPlaces.visibility = View.VISIBLE
            rvInterestingPlaces.visibility = View.VISIBLE
            tvReviews.visibility = View.VISIBLE
            rvReviews.visibility = View.VISIBLE
            tvReviewsXmlParams?.let { tvReviews.layoutParams = ConstraintLayout.LayoutParams(it) }
            btnWriteReviewXmlParams?.let { btnWriteReview.layoutParams = ConstraintLayout.LayoutParams(it) }
            when {
                // Example: no places but 3 reviews. The places title and list are hidden, and the
                // reviews title is moved up under the description with a 16dp top margin.
                data.interestingPlaces.isEmpty() && data.reviews.isNotEmpty() -> {
                    tvInterestingPlaces.visibility = View.GONE
                    rvInterestingPlaces.visibility = View.GONE
                    val plus16DpFromXml = resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
                    tvReviews.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = tvDescriptionText.id
                        topMargin = plus16DpFromXml
                    }
                }
                // Here the write-review button is anchored under the places list. Its XML top
                // margin is kept because only the anchor changes.
                data.interestingPlaces.isNotEmpty() && data.reviews.isEmpty() -> {
                    tvReviews.visibility = View.GONE
                    rvReviews.visibility = View.GONE
                    btnWriteReview.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = rvInterestingPlaces.id
                    }
                }
                // With both lists empty, the button moves directly under the description with a
                // 16dp margin.
                data.interestingPlaces.isEmpty() && data.reviews.isEmpty() -> {
                    tvInterestingPlaces.visibility = View.GONE
                    rvInterestingPlaces.visibility = View.GONE
                    tvReviews.visibility = View.GONE
                    rvReviews.visibility = View.GONE
                    val plus16DpFromXml = resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
                    btnWriteReview.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = tvDescriptionText.id
                        topMargin = plus16DpFromXml
                    }
                }
            }

            // The lists are submitted even when their sections are hidden, so the adapters never
            // keep an older route's items.
            interestingPlacesAdapter.submitList(data.interestingPlaces)
            reviewsAdapter.submitList(data.reviews)
            setUpViewPager(data.photos)
        }
    }

    /**
     * The large and medium icons always switch together, so the two markers never disagree.
     */
    private fun setFavoriteImage(isLike: Boolean) {
        viewBinding.run {
            if (isLike) {
                ivFavorite.setImageResource(R.drawable.ic_favorite_large)
                ivFavoriteMarker.setImageResource(R.drawable.ic_favorite_medium)
            } else {
                ivFavorite.setImageResource(R.drawable.ic_unfavorite_large)
                ivFavoriteMarker.setImageResource(R.drawable.ic_unfavorite_medium)
            }
        }
    }

    /**
     * The image loads asynchronously into this view. Memory caching is on, and a repeated URL can
     * be served from cache on later updates.
     */
    private fun ImageView.loadRoundedCornersImage(
        url: String,
        cornerRadius: Float,
    ) {
        scaleType = ImageView.ScaleType.CENTER_CROP
        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .apply {
                memoryCachePolicy(CachePolicy.ENABLED)
                crossfade(true)
                // The second crossfade call sets the fade duration to 750 ms. The first only
                // enables it.
                crossfade(750)
                transformations(RoundedCornersTransformation(cornerRadius))
                build()
            }
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * The dialog is not shown here directly. The fragment shows one only when eventsFlow delivers
     * ShowErrorDialog, handled in subscribeToEvents.
     */
    private fun showErrorDialog(message: String) {
        viewModel.showErrorDialog(message)
    }

    private fun subscribeToEvents() {
        // Each event type maps to exactly one action. Navigation always goes through the injected
        // AppNavigator.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is RoutesDetailViewModel.Event.NavigateToPreviousScreen -> navigateBack()
                is RoutesDetailViewModel.Event.ShowErrorDialog -> Utils.showErrorDialog(requireContext(), event.text)
                is RoutesDetailViewModel.Event.NavigateToWriteReviewScreen -> navigateToWriteReview()
                is RoutesDetailViewModel.Event.NavigateToReviewDetailScreen -> navigateToReviewDetail(event.review)
            }
        }
    }

    private fun navigateToReviewDetail(review: ReviewUi) {
        // bundleOf accepts the review only if ReviewUi is a type a Bundle can hold, such as
        // Parcelable or Serializable. Otherwise it throws.
        val arguments = bundleOf("review" to review)
        navigator.navigateTo(Screens.REVIEW_DETAIL, arguments)
    }

    private fun navigateToWriteReview() {
        // The route name is read from the title view, so it is whatever updateUi last displayed.
        // Before data arrives it is the layout's initial text.
        val arguments = bundleOf(
            "route_name" to viewBinding.tvRouteTitle.text,
            "route_id" to args.routeId,
        )
        navigator.navigateTo(Screens.WRITE_REVIEW, arguments)
    }
    //endregion
}
