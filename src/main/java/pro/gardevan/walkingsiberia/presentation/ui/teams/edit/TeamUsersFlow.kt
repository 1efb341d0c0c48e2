/*
 * Turns the filter flow into member paging data: each Boolean goes to TeamUsersCollector, which
 * queries with the view model's current team id and forwards only that query's first PagingData.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.presentation.entities.profile.EditTeamViewType

class TeamUsersFlow(
    private val source: Flow<Boolean>,
    private val model: EditTeamViewModel,
) : Flow<PagingData<EditTeamViewType>> {
    override suspend fun collect(
        collector: FlowCollector<PagingData<EditTeamViewType>>,
    ) = source.collect(TeamUsersCollector(collector, model))
}
