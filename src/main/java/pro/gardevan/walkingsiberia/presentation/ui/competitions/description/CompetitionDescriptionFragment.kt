/*
 * Shows one competition's details as a list: the competition id comes in through the fragment
 * arguments, the view model loads it, and each emitted state toggles the progress bar and fills
 * the adapter with a header item followed by the competition's partners. The user category and the
 * competition state are collected at the STARTED lifecycle state. The category decides which page
 * of the parent pager a list click opens. Errors with no data are handed back to the view model,
 * which emits an event that this fragment turns into a dialog.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.description

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentCompetitionDescriptionBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.shortFormat
import pro.gardevan.walkingsiberia.extensions.toDate
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionInfo
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionsListType
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserCategory
import pro.gardevan.walkingsiberia.presentation.ui.ListItemOnClickListener
import pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters.CompetitionDescriptionAdapter
import pro.gardevan.walkingsiberia.presentation.ui.competitions.detail.CompetitionsDetailFragment
import pro.gardevan.walkingsiberia.presentation.ui.custom.CustomItemDecoration
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class CompetitionDescriptionFragment : Hilt_CompetitionDescriptionFragment(R.layout.fragment_competition_description) {

    /**
     * Hilt injects this instance, and it can outlive the view, so onDestroyView detaches it from
     * the RecyclerView.
     */
    @Inject lateinit var competitionDescriptionAdapter: CompetitionDescriptionAdapter

    private val viewBinding by viewBinding(FragmentCompetitionDescriptionBinding::bind)

    private val viewModel by viewModels<CompetitionDescriptionViewModel>()
    /**
     * Stays CHILDREN until the first category emission arrives, so a click before then opens pager
     * page 1.
     */
    private var userCategory: UserCategory = UserCategory.CHILDREN

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a keyboard left open by the previous screen is closed when this
        // page becomes visible.
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view's reference to the injected adapter, which would otherwise keep the
        // destroyed view hierarchy reachable.
        viewBinding.rvCompetitionDescription.adapter = null
    }

    /**
     * The load is requested before the competition state is observed, and the click listener is
     * set before the adapter is attached to the list.
     */
    private fun setUpUi() {
        observeUserData()
        getCompetition()
        setUpAdapterListener()
        setUpRecyclerView()
        observeCompetitionData()
        subscribeToEvents()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) requireActivity().hideKeyboard()
    }

    private fun observeUserData() {
        // Each received value is compared against the category field of the first four enum
        // entries; any other value, including an unrecognised one, becomes
        // PERSON_WITH_DISABILITIES.
        viewModel.userCategory.observeWithLifecycle(this, Lifecycle.State.STARTED) { category ->
            userCategory = when (category) {
                UserCategory.CHILDREN.category -> UserCategory.CHILDREN
                UserCategory.YOUNG.category -> UserCategory.YOUNG
                UserCategory.ADULTS.category -> UserCategory.ADULTS
                UserCategory.OLDER_GENERATION.category -> UserCategory.OLDER_GENERATION
                else -> UserCategory.PERSON_WITH_DISABILITIES
            }
        }
    }

    private fun setUpAdapterListener() {
        // Opens the parent pager page that matches the user's category
        competitionDescriptionAdapter.setOnClickListener(ListItemOnClickListener {
            // The cast throws unless this fragment is a child of CompetitionsDetailFragment; when
            // its viewPager is null, the click does nothing.
            val parentFragment = requireParentFragment() as CompetitionsDetailFragment
            parentFragment.viewPager?.setCurrentItem(
                if (userCategory == UserCategory.PERSON_WITH_DISABILITIES) {
                    // For example, a PERSON_WITH_DISABILITIES user goes to page index 2, while a
                    // YOUNG user goes to index 1.
                    2
                } else {
                    1
                },
            )
        })
    }

    private fun setUpRecyclerView() {
        viewBinding.rvCompetitionDescription.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as SimpleItemAnimator).changeDuration = 0
            adapter = competitionDescriptionAdapter
            // The same 16dp spacing resource is passed for both size arguments.
            addItemDecoration(CustomItemDecoration(
                requireContext(),
                resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
            ))
        }
    }

    private fun getCompetition() {
        // requireArguments throws if no arguments were set; newInstance stores the id under this
        // key.
        val competitionId = requireArguments().getInt(COMPETITION_ID)
        viewModel.getCompetition(competitionId)
    }

    private fun observeCompetitionData() {
        viewModel.competition.observeWithLifecycle(this, Lifecycle.State.STARTED) {
            viewBinding.apply {
                when (it) {
                    is State.LoadingState -> {
                        progressBar.isVisible = true
                    }

                    is State.DataState -> {
                        progressBar.isVisible = false
                        // DataState is assumed to always carry data; a null value here throws.
                        updateUi(it.data!!)
                    }

                    is State.ErrorState -> {
                        progressBar.isVisible = false
                        // An error that still comes with data, such as a cached competition, is
                        // rendered like success, and no dialog is shown.
                        if (it.data != null) {
                            updateUi(it.data)
                        } else {
                            // Goes through the view model instead of showing the dialog directly;
                            // the dialog appears when subscribeToEvents receives the
                            // ShowErrorDialog event.
                            showErrorDialog(it.errorMessage)
                        }
                        Log.d(TAG, "observeCompetitionData: ${it.errorMessage}")
                    }
                    is State.DefaultState -> Unit
                }
            }
        }
    }

    private fun updateUi(competition: CompetitionUi) {
        val items = arrayListOf<CompetitionsListType>()
        // Both dates are parsed and then shown in short format, joined by a hyphen, in the
        // header's dateRange.
        val fromDate = competition.fromDate.toDate()
        val toDate = competition.toDate.toDate()
        items.add(
            CompetitionInfo(
                id = competition.id,
                name = competition.name,
                dateRange = "${fromDate?.shortFormat()}-${toDate?.shortFormat()}",
                teamsNumber = competition.teamsNumber,
                description = competition.description,
                partnersCount = competition.partners.size,
                isJoined = competition.isJoined,
                isClosed = competition.isClosed,
            )
        )
        // Partners follow the single header item, so partnersCount equals the number of items
        // after the header.
        items.addAll(competition.partners)
        competitionDescriptionAdapter.submitList(items)
    }

    private fun showErrorDialog(message: String) {
        viewModel.showErrorDialog(message)
    }

    private fun subscribeToEvents() {
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { message ->
            when (message) {
                is CompetitionDescriptionViewModel.Event.ShowErrorDialog -> {
                    // Shows the message text carried by the event.
                    Utils.showErrorDialog(requireContext(), message.text)
                }
            }
        }
    }

    companion object {
        /**
         * Used as the log tag for error messages in observeCompetitionData.
         */
        const val TAG = "CompetitionDescriptionFragment"
        private const val COMPETITION_ID = "competition_id"

        @JvmStatic
        fun newInstance(competitionId: Int): CompetitionDescriptionFragment {
            return CompetitionDescriptionFragment().apply {
                arguments = Bundle().apply {
                    // Read back by getCompetition when the view is created.
                    putInt(COMPETITION_ID, competitionId)
                }
            }
        }
    }
}
