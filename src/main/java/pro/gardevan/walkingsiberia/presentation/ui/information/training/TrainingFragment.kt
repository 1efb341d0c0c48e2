/*
 * Shows a city-filtered list of trainers, backed by TrainingViewModel. On view creation it
 * requests cities, wires the injected adapter into the recycler view, then collects cities,
 * coaches and one-off events while the fragment is at least STARTED. When cities arrive, a
 * dropdown gets an "all trainers" entry followed by the cities, the user's city is preselected,
 * and coaches for it are requested. Later edits to the field request coaches for the newly chosen
 * city. Errors go back through the view model, which emits an event that opens a dialog.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.training

import androidx.fragment.app.Fragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentTraningBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.cities.CityUi
import pro.gardevan.walkingsiberia.presentation.entities.training.CoachUi
import pro.gardevan.walkingsiberia.presentation.ui.custom.SpacingItemDecorator
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.TrainingAdapter
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.TrainingListItemClickListener
import pro.gardevan.walkingsiberia.utils.Utils
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class TrainingFragment : Hilt_TrainingFragment(R.layout.fragment_traning) {

    private val viewBinding by viewBinding(FragmentTraningBinding::bind)
    private val viewModel by viewModels<TrainingViewModel>()

    /**
     * Injected and held as a field, so it lives as long as the fragment rather than its view.
     */
    @Inject
    lateinit var trainingAdapter: TrainingAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible again, such as after returning from the
        // dialer.
        hideKeyboardIfOpen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here to drop its link to the destroyed
        // RecyclerView.
        viewBinding.rvTraining.adapter = null
    }

    private fun hideKeyboardIfOpen() {
        //Hide keyboard if opened
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    /**
     * The city request is fired first. The adapter is configured before the recycler view receives
     * it, and the observers begin collecting once the lifecycle reaches STARTED.
     */
    private fun setUpUi() {
        getCities()
        setUpAdapter()
        setUpRecyclerView()
        observeCitiesData()
        observeTrainersData()
        subscribeToEvents()
    }

    private fun getCities() {
        viewModel.getCities()
    }

    private fun getCoaches(cityId: Int) {
        viewModel.getCoaches(cityId)
    }

    private fun setUpAdapter() {
        // Each item click yields a phone number that is handed to the dialer.
        trainingAdapter.setOnClickListener(TrainingListItemClickListener { phoneNumber: String ->
            callTrainer(phoneNumber)
        })
    }

    private fun callTrainer(number: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        startActivity(intent)
    }

    private fun setUpRecyclerView() {
        viewBinding.rvTraining.apply {
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (this.itemAnimator as SimpleItemAnimator).changeDuration = 0
            adapter = trainingAdapter
            addItemDecoration(
                SpacingItemDecorator(
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16),
                    resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
                )
            )
        }
    }

    private fun observeCitiesData() {
        // A DataState from this flow is expected to carry a non-null city list, which the
        // assertion enforces.
        viewModel.cities.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.DataState -> updateSpinnerUi(state.data!!)
                is State.ErrorState -> showErrorDialog(state.errorMessage)
                else -> {}
            }
        }
    }

    /**
     * This runs in the view's lifecycleScope and only proceeds while the view is at least STARTED.
     */
    private fun updateSpinnerUi(cities: List<CityUi>) = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        // The user's city is a name, matched below against the city names rather than ids.
        val selectedCityText = viewModel.getUserCity()

        // Index 0 is a synthetic "all trainers" entry with DEFAULT_CITY_ID, so the real cities are
        // shifted by one.
        val citiesList: MutableList<CityUi> =
            mutableListOf(CityUi(DEFAULT_CITY_ID, getString(R.string.all_trainers_text)))

        citiesList.addAll(cities)

        val citiesLabelList = citiesList.map { it.name }

        // For example, with cities [A, B] and user city "B", the list becomes [all, A, B] and the
        // position is 2. An unmatched name falls back to position 0, the "all" entry.
        val chosenCityFromList = citiesList.find { it.name == selectedCityText }
        val chosenCityPosition = if (chosenCityFromList != null) {
            citiesList.indexOf(chosenCityFromList)
        } else 0

        val citiesAdapter = ArrayAdapter(
            requireContext(), R.layout.item_cities, citiesLabelList
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        viewBinding.etChooseCityText.apply {
            // The text is set before the watcher below is attached, so this initial value does not
            // trigger a second coach request.
            setText(citiesList[chosenCityPosition].name)
            setAdapter(citiesAdapter)
        }
        // The first load is for the city shown above.
        getCoaches(citiesList[chosenCityPosition].id)

        viewBinding.etChooseCityText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(searchedText: Editable?) {
                // The label's index in citiesLabelList matches its index in citiesList, because
                // both were built in the same order. This maps the typed or picked label back to
                // its city id.
                getCoaches(citiesList[citiesLabelList.indexOf(searchedText.toString())].id)
            }
        })

    }

    private fun observeTrainersData() {
        viewModel.coaches.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            when (state) {
                is State.LoadingState -> {
                    viewBinding.progressBar.visibility = View.VISIBLE
                    viewBinding.rvTraining.visibility = View.GONE
                    viewBinding.tvEmptyTrainingList.visibility = View.GONE
                }
                is State.DataState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    updateUi(state.data!!)
                }
                is State.ErrorState -> {
                    viewBinding.progressBar.visibility = View.GONE
                    viewBinding.rvTraining.visibility = View.VISIBLE
                    // An error state may still carry data. When it does, that data is shown and no
                    // dialog appears.
                    val data = state.data
                    if (data != null) updateUi(data) else showErrorDialog(state.errorMessage)
                    Log.d(TAG, "observeCoachesData: ${state.errorMessage}")
                }
                else -> {}
            }
        }
    }

    private fun updateUi(coaches: List<CoachUi>) {
        viewBinding.apply {
            // An empty list shows the placeholder message in place of the recycler view.
            rvTraining.visibility = if (coaches.isNotEmpty()) View.VISIBLE else View.GONE
            tvEmptyTrainingList.visibility = if (coaches.isNotEmpty()) View.GONE else View.VISIBLE
        }
        trainingAdapter.submitList(coaches)
    }

    private fun showErrorDialog(errorMessage: String) {
        // Routed through the view model, so the dialog itself is shown from the eventsFlow
        // collector in subscribeToEvents.
        viewModel.showErrorDialog(errorMessage)
    }

    private fun subscribeToEvents() {
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { event ->
            when (event) {
                is TrainingViewModel.Event.ShowErrorDialog -> {
                    Utils.showErrorDialog(requireContext(), event.text)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): TrainingFragment {
            return TrainingFragment()
        }

        /**
         * Id given to the "all trainers" entry, so selecting it requests coaches with id 0.
         */
        private const val DEFAULT_CITY_ID = 0
        const val TAG = "TrainingFragment"
    }
}
