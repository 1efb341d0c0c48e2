/*
 * Adapts a collector of EditTeamViewType paging data so it can receive User paging data,
 * converting every item with toUi before passing each PagingData on.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.presentation.entities.profile.EditTeamViewType
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

internal class MappedPagingCollector(private val collector: FlowCollector<PagingData<EditTeamViewType>>) :
    FlowCollector<PagingData<User>> {
    override suspend fun emit(value: PagingData<User>) = collector.emit(value.map { it.toUi() })
}
