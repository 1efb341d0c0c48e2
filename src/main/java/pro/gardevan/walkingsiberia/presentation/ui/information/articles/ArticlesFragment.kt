/*
 * Shows a paged list of articles with pull-to-refresh, a progress spinner and an empty-list label,
 * and opens the detail screen when an item is tapped. onViewCreated sets up the swipe refresh,
 * then the adapter's load-state listener, then the RecyclerView with loading rows above and below
 * the list, and finally two collectors on the view model. One collector passes paging data to the
 * adapter, and the other turns view-model events into navigation. A tap goes from the adapter to
 * the view model and comes back as an event. The listener and RecyclerView adapter attached here
 * are detached in onDestroyView, because the injected adapter is a fragment field and outlives
 * each view.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentArticlesBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.presentation.entities.articles.ArticleUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.presentation.navigator.Screens
import pro.gardevan.walkingsiberia.presentation.ui.ListItemOnClickListener
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.ArticlesAdapter
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.ArticlesLoadingStateAdapter

@AndroidEntryPoint(Fragment::class)
class ArticlesFragment : Hilt_ArticlesFragment(R.layout.fragment_articles) {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var articlesAdapter: ArticlesAdapter

    private val viewBinding: FragmentArticlesBinding by viewBinding(FragmentArticlesBinding::bind)

    private val viewModel: ArticlesViewModel by viewModels()

    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Lazy, so the same concat adapter is reused when the view is recreated; the header and footer
     * loading rows are each built around articlesAdapter.
     */
    private val articlesConcatAdapter by lazy {
        articlesAdapter.withLoadStateHeaderAndFooter(
            header = ArticlesLoadingStateAdapter(articlesAdapter),
            footer = ArticlesLoadingStateAdapter(articlesAdapter)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpSwipeRefresh()
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so without removal each view recreation would
        // add another listener that still points at the old view.
        loadStateListener?.let { articlesAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        // Detaching lets the destroyed RecyclerView and the long-lived adapter release each other.
        viewBinding.rvArticles.adapter = null
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    private fun setUpSwipeRefresh() = with(viewBinding) {
        swipeRefreshLayout.setColorSchemeResources(R.color.active_blue)

        // refresh reloads from the first page; the swipe indicator is cleared at once because the
        // progress bar, driven by the load-state listener, shows the loading instead.
        swipeRefreshLayout.setOnRefreshListener {
            articlesAdapter.refresh()
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setUpUi() {
        setUpAdapter()
        setUpRecyclerView()
        observeArticlesData()
        subscribeToEvents()
    }

    private fun setUpAdapter() {
        with(articlesAdapter) {
            setOnClickListener(ListItemOnClickListener { id -> onListItemClicked(id) })

            // itemCount here is articlesAdapter's. For example, refresh NotLoading, end of
            // pagination reached and zero items shows the empty label; while refresh is Loading,
            // the list is hidden and the spinner is shown.
            val listener: (CombinedLoadStates) -> Unit = { loadState ->
                val isListEmpty =
                    loadState.refresh is LoadState.NotLoading
                            && loadState.append.endOfPaginationReached
                            && itemCount < 1

                if (view != null) {
                    // The view check above skips these updates when load states arrive while no
                    // view exists.
                    viewBinding.rvArticles.isVisible = loadState.refresh != LoadState.Loading
                    viewBinding.progressBar.isVisible = loadState.refresh == LoadState.Loading
                    viewBinding.tvEmptyArticlesList.isVisible = isListEmpty
                }
            }
            addLoadStateListener(listener)
            loadStateListener = listener
        }
    }

    private fun onListItemClicked(id: Int) {
        viewModel.listItemClicked(id)
    }

    private fun setUpRecyclerView() = with(viewBinding.rvArticles) {
        adapter = articlesConcatAdapter
        addItemDecoration(
            SpacingItemDecorator(
                resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
            )
        )
    }

    private fun observeArticlesData() {
        // Collection runs only while the fragment is at least STARTED.
        viewModel.articles.observeWithLifecycle(this, Lifecycle.State.STARTED) { articles ->
            updateUi(articles)
        }
    }

    private fun updateUi(
        articles: PagingData<ArticleUi>,
    ): Job {
        // submitData suspends while this data generation stays active, so it runs in the view's
        // scope and is cancelled when the view is destroyed.
        return viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            articlesAdapter.submitData(articles)
        }
    }

    private fun subscribeToEvents() {
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is ArticlesViewModel.Event.NavigateToDetailScreen -> navigateToDetail(id = event.id)
            }
        }
    }

    private fun navigateToDetail(id: Int) {
        // The tapped item's id is passed under the key "article_id".
        navigator.navigateTo(Screens.ARTICLE_DETAIL, bundleOf("article_id" to id))
    }

    companion object {
        @JvmStatic
        fun newInstance() = ArticlesFragment()
    }
}
