/*
 * Wraps a flow of User paging data as a flow of EditTeamViewType paging data; each collection
 * subscribes to the source through MappedPagingCollector, so nothing is mapped until the flow is
 * collected.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.presentation.entities.profile.EditTeamViewType

class MappedPagingFlow(private val source: Flow<PagingData<User>>) : Flow<PagingData<EditTeamViewType>> {
    override suspend fun collect(
        collector: FlowCollector<PagingData<EditTeamViewType>>,
    ) = source.collect(MappedPagingCollector(collector))
}
