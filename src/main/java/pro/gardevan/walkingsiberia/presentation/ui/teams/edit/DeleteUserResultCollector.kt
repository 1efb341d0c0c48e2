/*
 * Maps each Result from the remove-member use case onto the view model's _deleteUserFromTeam
 * state, which deleteUserFromTeam sets to Loading before collecting. Success yields DataState,
 * Failure and Error yield ErrorState, and each emission replaces the previous state.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

internal class DeleteUserResultCollector(private val model: EditTeamViewModel) :
    FlowCollector<Result<Success>> {
    override suspend fun emit(value: Result<Success>) {
        model._deleteUserFromTeam.update {
            // Unlike the create-team collector, a Failure whose throwable has a null message gives
            // an empty text here rather than the throwable's toString.
            when (value) {
                is Result.Success -> {
                    State.DataState(data = toUi())
                }
                
                is Result.Failure -> {
                    // A missing throwable or message yields an empty error message.
                    State.ErrorState(errorMessage = value.throwable?.message.orEmpty())
                }
                
                is Result.Error -> {
                    State.ErrorState(errorMessage = value.errorMessage!!)
                }
            }
        }
    }
}
