/*
 * Maps each Result from the team-update use case onto the view model's _updateTeam state, which
 * updateTeam sets to Loading beforehand. Success becomes DataState, while Failure and Error become
 * ErrorState.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

internal class UpdateTeamResultCollector(private val model: EditTeamViewModel) :
    FlowCollector<Result<Success>> {
    override suspend fun emit(value: Result<Success>) {
        // The previous state is never read, so every emission replaces it outright.
        model._updateTeam.update {
            when (value) {
                is Result.Success -> {
                    State.DataState(data = toUi())
                }
                
                is Result.Failure -> {
                    
                    // A missing throwable or message yields an empty error message.
                    State.ErrorState(errorMessage = value.throwable?.message.orEmpty())
                }
                
                is Result.Error -> {
                    // Error passes its own message through unchanged.
                    State.ErrorState(errorMessage = value.errorMessage!!)
                }
            }
        }
    }
}
