package pro.gardevan.walkingsiberia.presentation.ui.teams.edit

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import pro.gardevan.walkingsiberia.presentation.entities.profile.EditTeamViewType

/**
 * Emits run one after another, so the next filter value waits until the current query's first
 * PagingData has been delivered. teamId is read at that moment.
 */
class TeamUsersCollector(
    private val collector: FlowCollector<PagingData<EditTeamViewType>>,
    private val model: EditTeamViewModel,
) : FlowCollector<Boolean> {
    // For each filter value, loads the current team's users and emits the first mapped page data
    override suspend fun emit(value: Boolean) =
        collector.emit(MappedPagingFlow(model.getTeamUsersUseCase(model.teamId.value, value)).first())
}
